package com.garvinix.baselibrary.bbrutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resources of the application context kept by ContextUtil, so ContextUtil.init must have run.
 */
public class ResUtil {

    public static Resources getResources() {
        return ContextUtil.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(ContextUtil.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(ContextUtil.getContext(), resId);
    }

    /**
     * Decodes the resource; null if it is not a bitmap.
     */
    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }
}
