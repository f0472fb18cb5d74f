/*
 * Hides the soft keyboard through the system InputMethodManager, using the window token of the
 * given view.
 */
package com.garvinix.baselibrary.bbrutil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {

    /**
     * Hides the soft keyboard shown for view's window.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then nothing is hidden and no error is raised.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
