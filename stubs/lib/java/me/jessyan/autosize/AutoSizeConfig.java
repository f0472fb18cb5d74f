/*
 * Stand-in for the AutoSize library (me.jessyan.autosize): no package registry serves that library
 * to this build, so this file supplies only the members the app calls, written from its call sites.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Process-wide settings: the screen size in pixels to scale against, and the units to scale.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager mUnitsManager = new UnitsManager();
    private int mScreenWidth;
    private int mScreenHeight;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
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
