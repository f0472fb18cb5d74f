/*
 * Vibrates the device for the given number of milliseconds, using the system vibrator service from
 * the shared ContextUtil context.
 */
package com.garvinix.baselibrary.bbrutil;

import android.app.Service;
import android.os.Vibrator;

public class VibratorUtil {
    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) ContextUtil.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
