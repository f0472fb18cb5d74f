package com.garvinix.baselibrary.bbrnavigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Starts activities with at most one extra object. A Parcelable extra travels under
 * NavigateConstant.KEY_PARCELABLE_EXTRA, any other Serializable one (Integer, String, int[] ...)
 * under NavigateConstant.KEY_SERIALIZABLE_EXTRA; the receiver reads it back with
 * getParcelableExtra or getSerializableExtra.
 */
public class NavigateManager {

    private NavigateManager() {
    }

    /**
     * Opens target on top of the current screen.
     */
    public static void overlay(Context context, Class<?> target) {
        overlay(context, target, null);
    }

    /**
     * Opens target on top of the current screen, passing extra (Parcelable or Serializable, may be
     * null).
     */
    public static void overlay(Context context, Class<?> target, Object extra) {
        Intent intent = createIntent(context, target, extra);
        if (!(context instanceof Activity)) {
            // Started from a non-activity context, the activity needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens target with extra and finishes the current activity, so target takes its place.
     */
    public static void forward(Activity activity, Class<?> target, Parcelable extra) {
        activity.startActivity(createIntent(activity, target, extra));
        activity.finish();
    }

    /**
     * Opens target for a result delivered to the activity's onActivityResult. context must be an
     * Activity.
     */
    public static void startForResult(Context context, Class<?> target, int requestCode) {
        startForResult(context, target, requestCode, null);
    }

    /**
     * Opens target with extra for a result delivered to the activity's onActivityResult. context
     * must be an Activity.
     */
    public static void startForResult(Context context, Class<?> target, int requestCode, Object extra) {
        ((Activity) context).startActivityForResult(createIntent(context, target, extra), requestCode);
    }

    /**
     * Sets resultCode with extra as the activity's result and finishes it. target names the screen
     * that receives the result.
     */
    public static void setResult(Activity activity, Class<?> target, int resultCode, Object extra) {
        activity.setResult(resultCode, createIntent(activity, target, extra));
        activity.finish();
    }

    /**
     * The Serializable extra of the activity's intent, or null.
     */
    public static Serializable getSerializableExtra(Activity activity) {
        return getSerializableExtra(activity.getIntent());
    }

    /**
     * The Serializable extra of intent, or null (also for a null intent).
     */
    public static Serializable getSerializableExtra(Intent intent) {
        return intent == null ? null : intent.getSerializableExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA);
    }

    /**
     * The Parcelable extra of the activity's intent as T, or null. T is not checked.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelableExtra(Activity activity) {
        return (T) getParcelableExtra(activity.getIntent());
    }

    /**
     * The Parcelable extra of intent, or null (also for a null intent).
     */
    public static Parcelable getParcelableExtra(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(NavigateConstant.KEY_PARCELABLE_EXTRA);
    }

    /**
     * The Parcelable extra of intent as T, for Kotlin callers that name the type:
     * getParcelableExtra&lt;T&gt;(intent). The parameter is typed Parcelable (an Intent is one) so that a
     * call without a type argument still picks getParcelableExtra(Intent); it must be an Intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelableExtra(Parcelable intent) {
        return (T) getParcelableExtra((Intent) intent);
    }

    private static Intent createIntent(Context context, Class<?> target, Object extra) {
        Intent intent = new Intent(context, target);
        if (extra instanceof Parcelable) {
            intent.putExtra(NavigateConstant.KEY_PARCELABLE_EXTRA, (Parcelable) extra);
        } else if (extra instanceof Serializable) {
            intent.putExtra(NavigateConstant.KEY_SERIALIZABLE_EXTRA, (Serializable) extra);
        } else if (extra != null) {
            throw new IllegalArgumentException("extra is neither Parcelable nor Serializable: "
                    + extra.getClass().getName());
        }
        return intent;
    }
}
