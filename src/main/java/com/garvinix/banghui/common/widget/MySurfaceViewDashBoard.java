/*
 * Draws a two-ring gauge on a SurfaceView: an inner full ring with a linear gradient that shifts
 * with a 0–100 power value, and an outer 225-degree arc with a sweep gradient chosen by a speed
 * gear. initView builds the paints once. onMeasure rebuilds the size-dependent shaders and arc
 * bounds. setPower and setSpeedGear each swap a shader and then repaint at once through refresh.
 * surfaceCreated paints the first frame, and the other surface callbacks do nothing.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class MySurfaceViewDashBoard extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Design sizes in pixels, used unscaled because both scales are fixed at 1.0. The outer ring
     * fills a 500-pixel square and the inner ring a 480-pixel one, both centred in the view.
     */
    private final int DESIGN_EX_WIDTH = 500;
    private final int DESIGN_INNER_WIDTH = 480;
    private final int DESIGN_EX_CIRCLE_WIDTH = 73;
    private final int DESIGN_IN_CIRCLE_WIDTH = 85;


    private float mWidthScale;
    private float mHeightScale;

    private float mDrawWidth;
    private float mDrawHeight;
    private float mDrawExWidth;
    private float mDrawInnerWidth;
    private float mDrawExCircleWidth;
    private float mDrawInCircleWidth;
    private float delta_inner_circle_margin;

    private SurfaceHolder mSurfaceHolder;

    private RectF inCircleRect;
    private RectF exCircleRect;
    /**
     * 225 degrees is 0.625 of a full turn, matching the second stop in exGradPositions, so the
     * gear gradient reaches its last color exactly at the arc's end.
     */
    private final float DESIGN_EX_CIRCLE_ANGLE = 225;

    private float speed;
    private float power = Float.NaN;
    private int speedGear;


    private final int exBlurColor = 0x4D40141F;
    private final int inBlurColor = 0x8040141F;

    private Paint exCirclePaint;
    private Paint inCirclePaint;
    private Paint exBlurPaint;
    private Paint inBlurPaint;

    private final float exGradPositions[] = {0, 0.625f};

    private final int exLowSpeedGearColors[] = {0xFFB6FDAC, 0xFF0B5E6A};
    private final int exMidSpeedGearColors[] = {0xFFA5FCEB, 0xFF5A2E9D};
    private final int exHighSpeedGearColors[] = {0xFFFECD7F, 0xFFB63232};
    /**
     * Not final because updateSocColors overwrites the first entry on every power change; the
     * second entry stays fixed.
     */
    private int inSocColors[] = {0xFF49F749, 0xFF1E5669};
    private final int COLOR_1 = 0x9A;
    private final int COLOR_2 = 0xFE;

    public MySurfaceViewDashBoard(Context context) {
        super(context);
        initView();
    }

    public MySurfaceViewDashBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MySurfaceViewDashBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * lockCanvas returns null while no surface exists, and then nothing is drawn. The finally
     * block posts the canvas even if doDraw throws, so the surface is not left locked.
     */
    private void refresh() {
        synchronized (mSurfaceHolder) {
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    doDraw(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

    }

    /**
     * The blur strokes are drawn first so the gradient strokes sit on top of their glow. The outer
     * arc starts one degree clockwise of twelve o'clock, at -89, and runs clockwise.
     */
    private void doDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawArc(inCircleRect, 0f, 360f, false, inBlurPaint);
        canvas.drawArc(inCircleRect, 0f, 360f, false, inCirclePaint);
        canvas.drawArc(exCircleRect, -90f + 1f, DESIGN_EX_CIRCLE_ANGLE, false, exBlurPaint);
        canvas.drawArc(exCircleRect, -90f + 1f, DESIGN_EX_CIRCLE_ANGLE, false, exCirclePaint);
    }


    /**
     * Green rises by 2 per unit from 0 to 50: power 0 gives 154 (0x9A) and power 50 gives 254
     * (0xFE). Any value above 50 or below 0 gives 254.
     */
    private int getG(int x) {
        if (x >= 0 && x <= 50) {
            return 100 * x / 50 + COLOR_1;
        }
        return COLOR_2;
    }

    /**
     * Red mirrors getG. It is 254 up to 50, then falls by 2 per unit, so 75 gives 2 * 25 + 154 =
     * 204 and 100 gives 154.
     */
    private int getR(int x) {
        if (x >= 0 && x <= 50) {
            return COLOR_2;
        }
        if (50 < x && x <= 100) {
            return 100 * (100 - x) / 50 + COLOR_1;
        }
        return COLOR_2;
    }

    /**
     * Packs an opaque color from getR, getG and a fixed blue. For power 25 that is 0xFFFECC9A (r
     * 254, g 204, b 154). It then rebuilds the vertical gradient between the inner ring's top and
     * bottom margins.
     */
    private void updateSocColors(int x) {
        int r = getR(x);
        int g = getG(x);
        int b = 0x9a;
        int inSocColor1 = 0xff << 24 | (r << 16) | (g << 8) | b;
        inSocColors[0] = inSocColor1;
        inCirclePaint.setShader(new LinearGradient(0, delta_inner_circle_margin, 0, mDrawWidth - delta_inner_circle_margin, inSocColors, null, Shader.TileMode.MIRROR));
    }

    /**
     * Any gear other than 2 or 3, including the initial 0, uses the low-gear colors.
     */
    private void updateSpeedGearColors(int speedGear) {
        int[] exColors = exLowSpeedGearColors;
        if (1 == speedGear) {
            exColors = exLowSpeedGearColors;
        } else if (2 == speedGear) {
            exColors = exMidSpeedGearColors;
        } else if (3 == speedGear) {
            exColors = exHighSpeedGearColors;
        }

        // A SweepGradient starts at three o'clock. Rotating it by -90 moves its start to twelve
        // o'clock, where the arc begins. Both centre coordinates use the width.
        Shader shader = new SweepGradient(mDrawWidth / 2, mDrawWidth / 2, exColors, exGradPositions);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, mDrawWidth / 2, mDrawWidth / 2);
        shader.setLocalMatrix(matrix);
        exCirclePaint.setShader(shader);
    }

    /**
     * This runs before measurement, so mDrawWidth is still 0 and these shaders are centred at the
     * origin; onMeasure replaces them once the size is known.
     */
    private void initView() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);

        mWidthScale = 1.0f;
        mHeightScale = 1.0f;

        mDrawExWidth = mWidthScale * DESIGN_EX_WIDTH;
        mDrawInnerWidth = mWidthScale * DESIGN_INNER_WIDTH;
        mDrawExCircleWidth = mWidthScale * DESIGN_EX_CIRCLE_WIDTH;
        mDrawInCircleWidth = mWidthScale * DESIGN_IN_CIRCLE_WIDTH;

        exCirclePaint = new Paint();
        exCirclePaint.setStyle(Paint.Style.STROKE);
        exCirclePaint.setAntiAlias(true);
        exCirclePaint.setStrokeWidth(mDrawExCircleWidth);
        Shader shader = new SweepGradient(mDrawWidth / 2, mDrawWidth / 2, exLowSpeedGearColors, exGradPositions);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, mDrawWidth / 2, mDrawWidth / 2);
        shader.setLocalMatrix(matrix);
        exCirclePaint.setShader(shader);

        inCirclePaint = new Paint();
        inCirclePaint.setStyle(Paint.Style.STROKE);
        inCirclePaint.setAntiAlias(true);
        inCirclePaint.setStrokeWidth(mDrawInCircleWidth);

        delta_inner_circle_margin = ((mDrawWidth - mDrawInnerWidth) / 2);
        Shader inshader = new LinearGradient(0, delta_inner_circle_margin, 0, mDrawWidth - delta_inner_circle_margin, inSocColors, null, Shader.TileMode.MIRROR);
        inCirclePaint.setShader(inshader);

        exBlurPaint = new Paint();
        exBlurPaint.setStyle(Paint.Style.STROKE);
        exBlurPaint.setColor(exBlurColor);
        exBlurPaint.setStrokeWidth(mDrawExCircleWidth);
        // SOLID blur keeps the stroke opaque and adds a glow outside it, with a radius of 7.3 (a
        // tenth of the 73-pixel stroke).
        exBlurPaint.setMaskFilter(new BlurMaskFilter(mDrawExCircleWidth / 10, BlurMaskFilter.Blur.SOLID));

        inBlurPaint = new Paint();
        inBlurPaint.setStyle(Paint.Style.STROKE);
        inBlurPaint.setColor(inBlurColor);
        inBlurPaint.setStrokeWidth(mDrawInCircleWidth);
        inBlurPaint.setMaskFilter(new BlurMaskFilter(mDrawInCircleWidth / 5, BlurMaskFilter.Blur.SOLID));

        setLayerType(LAYER_TYPE_NONE, null);
    }

    /**
     * Rect insets are half the diameter gap plus half the stroke, because strokes are centred on
     * the path. In a 500-wide view, the outer inset is (500 - 500 + 73) / 2 = 36.5, so the outer
     * stroke touches the edge. Bottoms use the height, so the rings are circles only when height
     * equals width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mDrawWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        delta_inner_circle_margin = ((mDrawWidth - mDrawInnerWidth) / 2);
        inCirclePaint.setShader(new LinearGradient(0, delta_inner_circle_margin, 0, mDrawWidth - delta_inner_circle_margin, inSocColors, null, Shader.TileMode.MIRROR));
        updateSpeedGearColors(speedGear);

        float wExDelta = (mDrawWidth - mDrawExWidth + mDrawExCircleWidth) / 2;
        exCircleRect = new RectF(wExDelta, wExDelta, mDrawWidth - wExDelta, mDrawHeight - wExDelta);

        // In a 500-wide view, (500 - 480 + 85) / 2 = 52.5 leaves the inner stroke 10 pixels in
        // from each side.
        float wInDelta = (mDrawWidth - mDrawInnerWidth + mDrawInCircleWidth) / 2;
        inCircleRect = new RectF(wInDelta, wInDelta, mDrawWidth - wInDelta, mDrawHeight - wInDelta);
    }

    /**
     * Redraws only when the value changes. power starts unset, so a first setPower(0) also
     * draws.
     */
    public void setPower(int power) {
        if (this.power != power) {
            this.power = power;
            updateSocColors(power);
            refresh();
        }
    }

    /**
     * speedGear starts at 0, so a first call with 0 draws nothing.
     */
    public void setSpeedGear(int speedGear) {
        if (this.speedGear != speedGear) {
            this.speedGear = speedGear;
            updateSpeedGearColors(speedGear);
            refresh();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Setters called before this point find no surface, so the first visible frame comes from
        // here.
        refresh();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

}
