/*
 * Maps a knee flexion angle to a muscle's EMG value by linear interpolation along a fixed polyline
 * for each muscle type. getMuscleEmgForAngle scales the angle to 0..1 and picks the point table
 * for the type. getCoordinateYOfXInFunction then finds the segment that holds x, and
 * getCoordinateYOfXInLine evaluates that segment's straight line.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * 深蹲游戏训练中肌肉的肌电拟合曲线。
 */
class MuscleEMGUtil {

    @interface MuscleType {
        /**
         * 未知肌肉
         */
        int UNKNOWN = 0;
        /**
         * 臀大肌
         */
        int GMAX = 1;
        /**
         * 腘绳肌
         */
        int HAMS = 2;
        /**
         * 股直肌
         */
        int RF = 3;
        /**
         * 腓肠肌
         */
        int GAS = 4;
    }

    /**
     * Each row is an (x, y) point. x rises from 0 to 1 with no repeated value, which the segment
     * search and the slope division both need.
     */
    private float[][] GMAX_EMG_CURVE_TURNPOINTS = {
            {0, 0.03773585f},
            {0.2361111f, 0.4716981f},
            {0.3750000f, 0.03773585f},
            {0.6111111f, 0.03773585f},
            {0.8611111f, 0.49056605f},
            {1, 0.3018868f},};

    private float[][] HAMS_EMG_CURVE_TURNPOINTS = {
            {0, 0.018867925f},
            {0.097222224f, 0.0754717f},
            {0.2777778f, 0.0754717f},
            {0.3750000f, 0.094339624f},
            {0.5138889f, 0.3773585f},
            {0.7638889f, 0.35849056f},
            {0.8750000f, 0.0754717f},
            {1, 0.056603774f},};

    private float[][] RF_EMG_CURVE_TURNPOINTS = {
            {0, 0.18867925f},
            {0.11111111f, 0.6603774f},
            {0.33333334f, 0.094339624f},
            {0.44444445f, 0.0754717f},
            {0.5555556f, 0.3207547f},
            {0.6666667f, 0.26415095f},
            {0.7638889f, 0.33962265f},
            {1, 0.33962265f},};

    private float[][] GAS_EMG_CURVE_TURNPOINTS = {
            {0, 0.094339624f},
            {0.1250000f, 0.26415095f},
            {0.20833333f, 0.03773585f},
            {0.5000000f, 0.4716981f},
            {0.6250000f, 0.018867925f},
            {0.8750000f, 0.43396226f},
            {1, 0.35849056f},};

    /**
     * 根据某点的x轴坐标来获取其在某个函数中的y轴坐标
     *
     * @param x    该点的x坐标
     * @param path 若干直线段构成的函数
     * @return y坐标
     */
    private float getCoordinateYOfXInFunction(float x, float[][] path) {
        if (path == null) {
            return 0;
        }
        // Stays 0 when x lies outside the first and last points, for example for an angle above 90
        // or below 0.
        float y = 0;
        for (int i = 0; i < path.length - 1; i++) {
            float[] point1 = path[i];
            float[] point2 = path[i + 1];

            // At a shared breakpoint the earlier segment matches first; both segments give the
            // same y there.
            if (point1[0] <= x && x <= point2[0]) {
                y = getCoordinateYOfXInLine(x, point1, point2);
                break;
            }
        }

        return y;
    }

    /**
     * @param x      给定一个坐标的x轴坐标
     * @param point1 线段第一点
     * @param point2 线段第二点
     * @return y坐标
     */
    private float getCoordinateYOfXInLine(float x, float[] point1, float[] point2) {
        float x1 = point1[0];
        float y1 = point1[1];
        float x2 = point2[0];
        float y2 = point2[1];

        float k = (y2 - y1) / (x2 - x1);

        // Example: RF at angle 5 gives x of about 0.0556, halfway along its first segment. y is
        // therefore the average of 0.1887 and 0.6604, about 0.4245.
        float y = k * (x - x1) + y1;

        return y;
    }

    /**
     * 对给定的肌肉，根据膝关节屈曲角获取该角下该肌肉的肌电信号
     *
     * @param angle      膝关节屈曲角 0~90
     * @param muscleType 肌肉类型
     * @return 该肌肉对应角度下的肌电信号
     */
    protected float getMuscleEmgForAngle(float angle, @MuscleType int muscleType) {
        // Dividing by 90 maps the expected 0 to 90 degree range onto the tables' 0 to 1 x axis.
        float x = 1.0f * angle / 90;
        float y = 0;
        float[][] points = null;
        // UNKNOWN or any other code leaves points null, and the lookup then returns 0.
        switch (muscleType) {
            case MuscleType.GMAX:
                points = GMAX_EMG_CURVE_TURNPOINTS;
                break;
            case MuscleType.HAMS:
                points = HAMS_EMG_CURVE_TURNPOINTS;
                break;
            case MuscleType.RF:
                points = RF_EMG_CURVE_TURNPOINTS;
                break;
            case MuscleType.GAS:
                points = GAS_EMG_CURVE_TURNPOINTS;
                break;
        }
        y = getCoordinateYOfXInFunction(x, points);
        LogUtil.logIDebug("lbf0616->" + x + "->" + angle + "->" + muscleType + "->" + y);
        return y;
    }
}
