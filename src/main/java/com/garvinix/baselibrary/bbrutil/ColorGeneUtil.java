/*
 * Maps a number onto an opaque RGB colour with piecewise-linear curves over five shared static
 * stops, and blends or locates colours between two ends. The generate methods first place the stop
 * x positions, then getR, getG and getB each overwrite the stop y values with their own curve
 * before reading them. The x positions persist between calls, while the y values belong to
 * whichever channel ran last. Every channel stays between 13 and 125.
 */
package com.garvinix.baselibrary.bbrutil;

import android.graphics.Color;
import android.graphics.PointF;

public class ColorGeneUtil {
    private static PointF stop0 = new PointF();
    private static PointF stop1 = new PointF();
    private static PointF stop2 = new PointF();
    private static PointF stop3 = new PointF();
    private static PointF stop4 = new PointF();
    private final static int COLOR_VAL_HIGH = 125;
    private final static int COLOR_VAL_LOW = 13;

    /**
     * @param val 0~10
     */
    public static int generateColor(double val) {
        // PointF starts at x 0, so stop4.x != 10 forces the default layout on first use; it is
        // also restored after a dynamic layout.
        if (0.0 != stop0.x || 10.0 != stop4.x) {
            stop0.x = (float) 0.0;
            stop1.x = (float) 2.5;
            stop2.x = (float) 5;
            stop3.x = (float) 7.5;
            stop4.x = (float) 10;
        }
        int R = getR(val);
        int G = getG(val);
        int B = getB(val);
        // Packs channels as 0xAARRGGBB with alpha 255; at val 5, R 13, G 125 and B 13 give
        // 0xFF0D7D0D.
        return R << 16 | G << 8 | B | 0xff000000;
    }

    public static int generateColorDynamic(double val,
                                           double minStopX, double maxStopX) {
        if (minStopX != stop0.x || maxStopX != stop4.x) {
            stop0.x = (float) minStopX;
            // Stops split the range into quarters: min 20 and max 40 give 20, 25, 30, 35, 40.
            stop1.x = (float) ((maxStopX - minStopX) / 4 + minStopX);
            stop2.x = (float) ((maxStopX - minStopX) / 2 + minStopX);
            stop3.x = (float) ((maxStopX - minStopX) * 3 / 4 + minStopX);
            stop4.x = (float) maxStopX;
        }
        int R = getR(val);
        int G = getG(val);
        int B = getB(val);
        return R << 16 | G << 8 | B | 0xff000000;
    }

    /**
     * Blue holds 125 through stop1, falls linearly to 13 at stop2, then stays at 13.
     */
    private static int getB(double val) {
        int B = 0;
        stop0.y = COLOR_VAL_HIGH;
        stop1.y = COLOR_VAL_HIGH;
        stop2.y = COLOR_VAL_LOW;
        stop3.y = COLOR_VAL_LOW;
        stop4.y = COLOR_VAL_LOW;
        if (val <= stop0.x) {
            B = (int) stop0.y;
        } else if (stop0.x < val && val <= stop1.x) {
            B = (int) stop1.y;
        } else if (stop1.x < val && val <= stop2.x) {
            B = (int) getLineY(val, stop1, stop2);
        } else if (stop2.x < val && val <= stop3.x) {
            B = (int) stop3.y;
        } else if (stop3.x < val && val <= stop4.x) {
            B = (int) stop4.y;
        } else {
            B = (int) stop4.y;
        }
        return B;
    }

    /**
     * Per-channel linear blend, rounded by adding 0.5 before truncation, with alpha forced to 255;
     * red 0 to 255 at ratio 0.5 gives 128.
     */
    public static int getColorFrom(int colorA, int colorB, float ratio) {
        int red1 = Color.red(colorA);
        int blue1 = Color.blue(colorA);
        int green1 = Color.green(colorA);

        int red2 = Color.red(colorB);
        int blue2 = Color.blue(colorB);
        int green2 = Color.green(colorB);

        int red = (int) (red1 + ((red2 - red1) * ratio + 0.5));
        int green = (int) (green1 + ((green2 - green1) * ratio + 0.5));
        int blue = (int) (blue1 + ((blue2 - blue1) * ratio + 0.5));
        return Color.argb(255, red, green, blue);
    }

    /**
     * Green climbs from 13 at stop0 to 125 at stop1, holds until stop3, then drops to 13 at stop4;
     * at val 1.25 on the default stops it is 69.
     */
    private static int getG(double val) {
        int G = 0;
        stop0.y = COLOR_VAL_LOW;
        stop1.y = COLOR_VAL_HIGH;
        stop2.y = COLOR_VAL_HIGH;
        stop3.y = COLOR_VAL_HIGH;
        stop4.y = COLOR_VAL_LOW;
        if (val <= stop0.x) {
            G = (int) stop0.y;
        } else if (stop0.x < val && val <= stop1.x) {
            G = (int) getLineY(val, stop0, stop1);
        } else if (stop1.x < val && val <= stop2.x) {
            G = (int) stop2.y;
        } else if (stop2.x < val && val <= stop3.x) {
            G = (int) stop3.y;
        } else if (stop3.x < val && val <= stop4.x) {
            G = (int) getLineY(val, stop3, stop4);
        } else {
            G = (int) stop4.y;
        }
        return G;
    }

    private static double getLineY(double val, PointF stopValLeft, PointF stopValRight) {
        // Line through both points evaluated at val: it returns right.y at right.x and left.y at
        // left.x.
        return (val - stopValRight.x) / (stopValLeft.x - stopValRight.x)
                * (stopValLeft.y - stopValRight.y)
                + stopValRight.y;
    }

    /**
     * Red stays 13 through stop2, rises to 125 at stop3, and the final else keeps it at 125 beyond
     * that.
     */
    private static int getR(double val) {
        int R = 0;
        stop0.y = COLOR_VAL_LOW;
        stop1.y = COLOR_VAL_LOW;
        stop2.y = COLOR_VAL_LOW;
        stop3.y = COLOR_VAL_HIGH;
        stop4.y = COLOR_VAL_HIGH;
        if (val <= stop0.x) {
            R = (int) stop0.y;
        } else if (stop0.x < val && val <= stop1.x) {
            R = (int) stop1.y;
        } else if (stop1.x < val && val <= stop2.x) {
            R = (int) stop2.y;
        } else if (stop2.x < val && val <= stop3.x) {
            R = (int) getLineY(val, stop2, stop3);
        } else {
            R = (int) stop4.y;
        }
        return R;
    }

    public static float getRadioOfColorBetween(int colorStart, int color, int colorEnd) {
        // Treats the packed colour ints as plain numbers: start 0, color 5 and end 10 give 0.5;
        // equal ends give Infinity or NaN, not an exception.
        double radio = 1.0f * (color - colorStart) / (colorEnd - colorStart);
        return (float) radio;
    }
}
