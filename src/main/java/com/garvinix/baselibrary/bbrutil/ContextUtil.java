/*
 * Holds one process-wide Context set by init; getContext returns null until init is called.
 */
package com.garvinix.baselibrary.bbrutil;

import android.content.Context;

public class ContextUtil {

    private static Context appContext;

    public static Context getContext()
    {
        return appContext;
    }

    public static void init(Context context)
    {
        appContext = context;
    }
}
