/*
 * Static helpers for Android screen size, unit conversion and system bar appearance. Size and
 * density queries read display metrics from the resources returned by ResUtil. The height and
 * width helpers add the navigation bar thickness only when checkDeviceHasNavigationBar reports a
 * bar. transculentStatusBar hands status bar tinting to one vendor routine chosen through
 * PhoneModelUtil. Translucency conversion and some vendor paths reach hidden framework members by
 * reflection and swallow failures, so on devices without those members they do nothing.
 */
package com.garvinix.baselibrary.bbrutil;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayUtil {
    /**
     * Cached screen measurements; getSmallSidePx reads the two pixel fields directly instead of
     * querying metrics, so they must hold current values before that call.
     */
    public static int screenWidthPx;
    public static float screenWidthDip;
    public static int screenHeightPx;
    public static float screenHightDip;
    public static int densityDPI;
    public static float density;
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 16;

    /**
     * Starts from the framework boolean config_showNavigationBar, which stays false if the
     * resource id lookup returns 0, and then lets a system property override it.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (identifier > 0) {
            hasNavigationBar = resources.getBoolean(identifier);
        }

        // The "qemu.hw.mainkeys" system property overrides the resource value when set
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", new Class[]{String.class});
            // Any value other than "1" or "0", such as an empty or null result when the property
            // is unset, keeps the resource-based answer.
            String mainKeys = (String)getMethod.invoke(systemProperties, new Object[]{"qemu.hw.mainkeys"});
            if("1".equals(mainKeys)) {
                hasNavigationBar = false;
            } else if("0".equals(mainKeys)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // A reflection failure leaves hasNavigationBar as the resource gave it.
            ;
        }
        return hasNavigationBar;
    }

    /**
     * Invokes the non-public Activity.convertFromTranslucent by reflection; any Throwable is
     * ignored, so where the method is absent the call does nothing.
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method convertMethod = Activity.class.getDeclaredMethod("convertFromTranslucent", new Class[0]);
            convertMethod.setAccessible(true);
            convertMethod.invoke(activity, new Object[0]);
        } catch (Throwable e) {
            ;
        }
    }

    /**
     * Always takes the two-argument route; the one-argument convertActivityToTranslucentBeforeL is
     * never reached through this entry point.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        convertActivityToTranslucentAfterL(activity);
    }

    private static void convertActivityToTranslucentAfterL(Activity activity) {
        try {
            // Fetches the activity's current options through the non-public getActivityOptions so
            // they can be handed back to convertToTranslucent below.
            Method optionsMethod = Activity.class.getDeclaredMethod("getActivityOptions", new Class[0]);
            optionsMethod.setAccessible(true);
            Object options = optionsMethod.invoke(activity, new Object[0]);
            Class[] declaredClasses = Activity.class.getDeclaredClasses();
            Class listenerClass = null;
            Class[] candidates = declaredClasses;
            int length = declaredClasses.length;

            // The listener type is nested in Activity and not public, so it is found by matching
            // its simple name; if several nested types match, the last one in the array wins.
            for(int i = 0; i < length; ++i) {
                Class candidate = candidates[i];
                if(candidate.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = candidate;
                }
            }

            Method convertMethod = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            convertMethod.setAccessible(true);
            // Passes a null listener, so no completion callback comes back to the caller.
            convertMethod.invoke(activity, (Object)null, options);
        } catch (Throwable e) {
            ;
        }
    }

    /**
     * Same name scan as the two-argument route, but targets the one-argument convertToTranslucent
     * signature and passes no options; failures are swallowed the same way.
     */
    public static void convertActivityToTranslucentBeforeL(Activity activity) {
        try {
            Class[] declaredClasses = Activity.class.getDeclaredClasses();
            Class listenerClass = null;
            Class[] candidates = declaredClasses;
            int length = declaredClasses.length;

            for(int i = 0; i < length; ++i) {
                Class candidate = candidates[i];
                if(candidate.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = candidate;
                }
            }

            Method convertMethod = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{listenerClass});
            convertMethod.setAccessible(true);
            convertMethod.invoke(activity, new Object[]{null});
        } catch (Throwable e) {
            ;
        }
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: at density 2.75, 10dp gives 27.5 + 0.5 =
     * 28.0, which becomes 28px.
     */
    public static int dp2px(float dp) {
        float density = getScreenDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Only reads the framework dimen navigation_bar_height in pixels and does not check whether a
     * bar is present; the size helpers below gate it on checkDeviceHasNavigationBar.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(identifier);
    }

    /**
     * Every density and size helper here except getScreenSize goes through this, so the result
     * follows the configuration of ResUtil's resources, not of a particular Activity.
     */
    public static DisplayMetrics getScreenDisplayMetrics() {
        return ResUtil.getResources().getDisplayMetrics();
    }

    /**
     * In portrait the bar is treated as lying along the bottom edge, so its height is added: 2160
     * + 126 = 2286. In landscape the raw height is returned and getScreenWidthPx adds the bar
     * instead.
     */
    public static int getScreenHeightPx(boolean includeNavigationBar, boolean landscape) {
        Context context = ContextUtil.getContext();
        DisplayMetrics metrics = getScreenDisplayMetrics();
        int heightPx = metrics.heightPixels;
        if(includeNavigationBar) {
            if(landscape) {
                return heightPx;
            }

            if(checkDeviceHasNavigationBar(context)) {
                heightPx += getNavigationBarHeight(context);
            }
        }

        return heightPx;
    }

    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        // Unlike getScreenDisplayMetrics, this fills a fresh DisplayMetrics from the default
        // display of the given context's window service; index 0 holds the width and index 1 the
        // height.
        Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    public static int getScreenWidthPx(boolean includeNavigationBar, boolean landscape) {
        Context context = ContextUtil.getContext();
        DisplayMetrics metrics = getScreenDisplayMetrics();
        int widthPx = metrics.widthPixels;
        // Mirror of getScreenHeightPx: the bar thickness is added to the width only when both
        // flags are true and a bar is detected, for example 2160 + 126 = 2286.
        if(includeNavigationBar && landscape && checkDeviceHasNavigationBar(context)) {
            widthPx += getNavigationBarHeight(context);
        }

        return widthPx;
    }

    public static int getSmallSidePx() {
        LogUtil.logIDebug("dev->0629->getSmallSidePx");
        // Uses the cached static fields; if both are still 0 the result is 0.
        return Math.min(screenHeightPx, screenWidthPx);
    }


    /**
     * Reads the status bar dimen id from the internal R$dimen class by reflection and converts it
     * to pixels; any exception is printed and the method returns 0.
     */
    public static int getStatusBarHeightByReflect(Context context) {
        int statusBarHeight = 0;

        try {
            Class dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * Looks up the same dimen by name without reflection; there is no catch here, so an exception
     * thrown by getDimensionPixelSize reaches the caller.
     */
    public static int getStatusBarHeightV2(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(identifier);
    }

    public static void hideNavigationBar(Activity activity) {
        // HIDE_NAVIGATION | LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | IMMERSIVE
        int visibility = 4866;
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    public static void hideNavigationBarAndStatusBar(Activity activity) {
        // Immersive mode hiding both the navigation bar and the status bar
        int visibility = 5894;
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    public static void hideStatusBar(Activity activity) {
        // Uses window flags rather than the decor view's visibility bits that the two methods
        // above replace.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isScreenLandscape() {
        // Checks ResUtil's configuration; the overload below uses the given activity's resources
        // instead.
        return ResUtil.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isScreenLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Inverse of dp2px with the same round-half-up: at density 2.75, 28px gives 10.18 + 0.5 =
     * 10.68, which truncates to 10dp.
     */
    public static int px2dp(float px) {
        DisplayMetrics metrics = getScreenDisplayMetrics();
        float density = metrics.density;
        return (int)(px / density + 0.5F);
    }

    /**
     * Checks run in the order Flyme, MIUI, OPPO, then the fallback, so a device that passes more
     * than one check takes the first branch. Only the OPPO and fallback routines also make the
     * status bar background transparent.
     */
    public static void transculentStatusBar(Activity activity, boolean darkIcons) {
        if (PhoneModelUtil.isFlyme()) {
            LogUtil.logIDebug("dev->phonemodel->flyme");
            transculentStatusBarFlyme(activity, darkIcons);
        }else if(PhoneModelUtil.isMIUI(activity)) {
            LogUtil.logIDebug("dev->phonemodel->miui");
            transculentStatusBarMIUI(activity, darkIcons);
        }else if(PhoneModelUtil.isOPPO()){
            LogUtil.logIDebug("dev->phonemodel->oppo");
            transculentStatusBarOPPO(activity, darkIcons);
        }
        else {
            LogUtil.logIDebug("dev->phonemodel->other");
            transculentStatusBarOthers(activity, darkIcons);
        }
    }

    /**
     * Sets or clears the dark-icon bit in the vendor meizuFlags field of the window's current
     * LayoutParams by reflection, taking the bit from MEIZU_FLAG_DARK_STATUS_BAR_ICON. Where those
     * fields do not exist, the exception is printed and nothing changes.
     */
    private static void transculentStatusBarFlyme(Activity activity, boolean darkIcons){

        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();

        try {
            Class layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");
            int darkIconFlag = layoutParamsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(attributes);
            Field meizuFlagsField = layoutParamsClass.getDeclaredField("meizuFlags");
            meizuFlagsField.setAccessible(true);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            if(darkIcons) {
                meizuFlagsField.set(attributes, meizuFlags | darkIconFlag);
            } else {
                meizuFlagsField.set(attributes, meizuFlags & ~darkIconFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void transculentStatusBarMIUI(Activity activity, boolean darkIcons) {
        // From API 23 the decor view's whole visibility value is replaced by one of two fixed
        // values. Older builds instead change a vendor extra flag through
        // Window.setExtraFlags(value, mask).
        if (Build.VERSION.SDK_INT >= 23) {
                if (darkIcons) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(0x00002400);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(0x00000500);
                }
            } else {
                Class windowClass = activity.getWindow().getClass();

                try {
                    Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[0] = int.class;
                    parameterTypes[1] = int.class;
                    Method setExtraFlags = windowClass.getMethod("setExtraFlags", parameterTypes);
                    if (darkIcons) {
                        // Value and mask are both the flag, so only that bit is set.
                        setExtraFlags.invoke(activity.getWindow(), new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                    } else {
                        // A value of 0 with the flag as mask clears only that bit and leaves the
                        // other extra flags alone.
                        setExtraFlags.invoke(activity.getWindow(), new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    private static void transculentStatusBarOPPO(Activity activity, boolean darkIcons) {
        int Version_code = Build.VERSION.SDK_INT;
        // First applies a fixed visibility value, sets the window to draw system bar backgrounds
        // and makes the status bar transparent. It then toggles a tint bit on top of that: 0x2000
        // from API 23, 0x10 below.
        activity.getWindow().getDecorView().setSystemUiVisibility(0x00000500);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(0x00000000);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Version_code >= 23) {
            int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00002000;

            int vis = activity.getWindow().getDecorView().getSystemUiVisibility();

            // Reads the current visibility, changes the tint bit and writes it back, so the other
            // bits set at the top of the method are kept.
            vis = darkIcons?vis|SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT:vis&~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            activity.getWindow().getDecorView().setSystemUiVisibility(vis);


        }
        else {
            int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;
            int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
            vis = darkIcons?vis|SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT:vis&~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;

            activity.getWindow().getDecorView().setSystemUiVisibility(vis);


        }

    }

    private static void transculentStatusBarOthers(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= 23){
            // From API 23 the icon shade follows darkIcons. Below 23 the value used for darkIcons
            // false is applied either way, so the argument has no effect there.
            activity.getWindow().getDecorView().setSystemUiVisibility(darkIcons ? 0x00002400 : 0x00000500);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(0x00000000);
        }else {
            activity.getWindow().getDecorView().setSystemUiVisibility(0x00000500);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(0x00000000);
        }
    }

}
