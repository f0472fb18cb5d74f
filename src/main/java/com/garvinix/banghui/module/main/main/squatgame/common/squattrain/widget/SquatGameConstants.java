/*
 * Holds the squat game's fixed angle limit, the playable vertical band, and the pixel length of
 * one motion step for moving objects.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.baselibrary.bbrutil.DisplayUtil;

public class SquatGameConstants {

    /**
     * 人体最大下蹲屈曲角（近似从0开始）
     */
    public static final int SquatMaxAngle = 90;

    /**
     * 游戏屏幕区域占屏幕大小比率（Y轴）
     */
    public static final float[] ScreenRangeCoef = {0.15f, 1.0f};

    /**
     * 游戏屏幕区域可用范围（Y轴）
     */
    public static final float ScreenRangeMin = DisplayUtil.getSmallSidePx() * ScreenRangeCoef[0];
    /**
     * These static finals read DisplayUtil once, when the class is first initialized, so the
     * display values must be set before then.
     */
    public static final float ScreenRangeMax = DisplayUtil.getSmallSidePx() * ScreenRangeCoef[1];
    public static final float ScreenRange = ScreenRangeMax - ScreenRangeMin;

    /**
     * 游戏中移动对象的坐标移动粒度（屏幕宽度和可用屏幕范围等分）
     */
    public static final int GameObjectHorizontalMotionTotalSteps = 2000;
    public static final int GameObjectVerticalMotionTotalSteps = 1000;
    public static final float GameObjectHorizontalMotionStepLength = 1f * DisplayUtil.screenWidthPx / GameObjectHorizontalMotionTotalSteps;
    /**
     * Example: a 1080 px small side gives a band from 162 to 1080, a range of 918 and a vertical
     * step of 0.918 px. A 1920 px width gives a horizontal step of 0.96 px.
     */
    public static final float GameObjectVerticalMotionStepLength = 1f * ScreenRange / GameObjectVerticalMotionTotalSteps;
}
