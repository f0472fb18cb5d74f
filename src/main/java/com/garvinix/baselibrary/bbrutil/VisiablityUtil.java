/*
 * Thin wrappers that read or set a View's visibility. "Visible" here means VISIBLE only, so
 * INVISIBLE and GONE both count as not visible.
 */
package com.garvinix.baselibrary.bbrutil;

import android.view.View;

public class VisiablityUtil {
    public static boolean isVisiable(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Clears any running animation first, so it cannot keep drawing the view after it is hidden.
     */
    public static void setGoneAnim(View view) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
