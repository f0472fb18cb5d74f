package com.garvinix.banghui.module.main.main.squatgame;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvinix.banghui.Ui;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Finding what a screen shows in its window and in the dialogs over it, and tapping it. */
public final class Screens {
    private Screens() {
    }

    /**
     * Taps a view as a finger would, then lets the main looper run what the tap posted (ButterKnife
     * takes a second tap only after that).
     */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("nothing to tap");
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The root views of the showing dialogs: dialog fragments of the activity, then plain dialogs. */
    public static List<View> dialogRoots(FragmentActivity activity) {
        List<View> roots = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) {
                    roots.add(d.getWindow().getDecorView());
                }
            }
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !roots.contains(d.getWindow().getDecorView())) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** Texts of the showing dialogs. */
    public static List<String> dialogTexts(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        for (View root : dialogRoots(activity)) {
            out.addAll(Ui.texts(root));
        }
        return out;
    }

    /** The view with this id in the topmost showing dialog that has one, or null. */
    public static View inDialog(FragmentActivity activity, int id) {
        List<View> roots = dialogRoots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Taps the view with this id in the topmost showing dialog that has one. */
    public static void tapInDialog(FragmentActivity activity, int id) {
        View v = inDialog(activity, id);
        if (v == null) {
            throw new AssertionError("no dialog shows view " + activity.getResources().getResourceEntryName(id)
                    + "; dialogs show " + dialogTexts(activity));
        }
        tap(v);
    }

    /** Taps the view with this id in the showing dialog that also shows the marker view. */
    public static void tapInDialogWith(FragmentActivity activity, int markerId, int id) {
        for (View root : dialogRoots(activity)) {
            View marker = root.findViewById(markerId);
            View v = root.findViewById(id);
            if (marker != null && marker.isShown() && v != null && v.isShown()) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no dialog shows both views; dialogs show " + dialogTexts(activity));
    }

    /** The visible TextView under root that shows exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
