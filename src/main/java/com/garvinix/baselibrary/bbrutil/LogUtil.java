package com.garvinix.baselibrary.bbrutil;

import android.util.Log;

/**
 * Info-level logging under one tag. A null message is logged as "null".
 */
public class LogUtil {
    public static final String TAG = "BbrLog";

    public static void logIDebug(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Same level, framed so the line stands out in a busy log.
     */
    public static void logIDebugEmph(String msg) {
        Log.i(TAG, "********** " + msg + " **********");
    }
}
