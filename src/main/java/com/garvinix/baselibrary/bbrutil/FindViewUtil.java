package com.garvinix.baselibrary.bbrutil;

import android.app.Activity;
import android.view.View;

/**
 * findViewById typed by the caller's variable. A wrong type fails with ClassCastException.
 */
public class FindViewUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }
}
