package com.garvinix.baselibrary.bbrutil;

import android.os.Build;

public class SdkVerUtil {

    /**
     * True when the device's API level is above sdkInt, e.g. greaterThan(KITKAT_WATCH) from
     * Lollipop on.
     */
    public static boolean greaterThan(int sdkInt) {
        return Build.VERSION.SDK_INT > sdkInt;
    }
}
