/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): no package registry serves that library
 * to this build, so this file supplies only the members the app calls, written from its call sites.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

/**
 * Scales the display metrics so that the design size of a screen fills the configured screen
 * size.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Sets the display metrics of activity and of its application so that customAdapt's design
     * size (getSizeInDp, along the width or the height) spans the screen size set in
     * AutoSizeConfig. dp, sp and mm are scaled as the UnitsManager allows. Nothing changes while
     * either size is not positive.
     */
    public static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt customAdapt) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = customAdapt.isBaseOnWidth() ? config.getScreenWidth() : config.getScreenHeight();
        float designSize = customAdapt.getSizeInDp();
        if (screenSize <= 0 || designSize <= 0) {
            return;
        }
        // Pixels per design unit, used for dp and for mm alike.
        float density = screenSize / designSize;
        apply(activity.getResources(), density, config.getUnitsManager());
        apply(activity.getApplication().getResources(), density, config.getUnitsManager());
    }

    private static void apply(Resources resources, float density, UnitsManager units) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (units.isSupportSP()) {
            // Keeps the user's font scale.
            metrics.scaledDensity = density * resources.getConfiguration().fontScale;
        }
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            // Android converts mm with xdpi / 25.4, so one mm becomes one design unit.
            metrics.xdpi = density * 25.4f;
        }
    }
}
