/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): no package registry serves that library
 * to this build, so this file supplies only the members the app calls, written from its call sites.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.UnitsManager;

/**
 * Process-wide settings: the screen size in pixels to scale against, and the units to scale.
 * Like the library once the app has started, it takes the screen size from the display and adapts
 * each activity as it is created: by its own design size when it is a CustomAdapt, otherwise by
 * the manifest's design_width_in_dp. The library starts itself with the app; the stand-in starts
 * on the app's first use of it, in its Application.onCreate.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager mUnitsManager = new UnitsManager();
    private int mScreenWidth;
    private int mScreenHeight;

    private Application mStartedWith;

    private AutoSizeConfig() {
    }

    /** Starts with the running app, once for it. */
    private void start() {
        final Application app = ActivityThread.currentApplication();
        if (app == null || app == mStartedWith) {
            return;
        }
        mStartedWith = app;
        DisplayMetrics display = new DisplayMetrics();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(display);
        mScreenWidth = display.widthPixels;
        mScreenHeight = display.heightPixels;
        int designWidth;
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            designWidth = metaData == null ? 0 : metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = 0;
        }
        final float designWidthInDp = designWidth;
        final CustomAdapt byDesignWidth = new CustomAdapt() {
            @Override
            public boolean isBaseOnWidth() {
                return true;
            }

            @Override
            public float getSizeInDp() {
                return designWidthInDp;
            }
        };
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSize.autoConvertDensityOfCustomAdapt(activity,
                        activity instanceof CustomAdapt ? (CustomAdapt) activity : byDesignWidth);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static AutoSizeConfig getInstance() {
        INSTANCE.start();
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    /**
     * Screen width in pixels.
     */
    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    /**
     * Screen height in pixels.
     */
    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    int getScreenWidth() {
        return mScreenWidth;
    }

    int getScreenHeight() {
        return mScreenHeight;
    }
}
