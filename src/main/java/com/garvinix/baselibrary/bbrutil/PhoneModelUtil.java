package com.garvinix.baselibrary.bbrutil;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Vendor ROM checks used to pick the status-bar tinting path.
 */
public class PhoneModelUtil {

    public static boolean isFlyme() {
        return contains(Build.DISPLAY, "flyme") || contains(Build.MANUFACTURER, "meizu");
    }

    public static boolean isOPPO() {
        return contains(Build.MANUFACTURER, "oppo") || contains(Build.BRAND, "oppo");
    }

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMIUI(Activity activity) {
        return !TextUtils.isEmpty(SystemPropertiesUtil.getString(activity, "ro.miui.ui.version.name"));
    }

    private static boolean contains(String value, String part) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(part);
    }
}
