/*
 * Draws a transparent dial on a SurfaceView placed above its window. The dial has a power ring
 * filled clockwise from twelve o'clock, a charging dot at the fill's end, a 270-degree
 * gear-colored speed arc with a speed dot, and a scale of 17 ticks labelled 1 to 5. initView
 * builds the paints. onMeasure computes the centre and three arc rectangles. Each setter updates
 * an angle or color and repaints at once. Dots and ticks are drawn by rotating the canvas about
 * the centre, drawing at a fixed spot, then restoring the saved matrix.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class MySurfaceViewDashBoard2 extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Design sizes in pixels, used unscaled because mWidthScale is fixed at 1.0.
     */
    final int designOuterSize = 460;
    final int designInnerSize = 400;
    final int thinStrokeSize = 5;
    final int thickStrokeSize = 10;
    final int dotSize = 10;
    final int tickSpan = 40;
    final int lowGearColor = 0xFF99FBFE;
    final int midGearColor = 0xFFFEE899;
    final int highGearColor = 0xFFFE9999;
    final int whiteColor = 0xFFFFFFFF;
    final int trackColor = 0x4CFFFFFF;
    final int lowPowerColor = 0xFFCE3838;
    final int tickArcColor = 0xA0FFFFFF;
    final int tickMarkColor = 0x80FFFFFF;


    private float mWidthScale;
    private float mHeightScale;

    private float mDrawWidth;
    private float mDrawHeight;
    private float mCenterX;
    private float mCenterY;
    float designOuterWidth;
    float designInnerWidth;
    float thinStrokeWidth;
    float thickStrokeWidth;
    float dotRadius;
    float tickLength;

    private SurfaceHolder mSurfaceHolder;

    RectF gearArcRect;
    RectF progressRect;
    RectF tickRect;

    /**
     * powerAngle is power * 3.6, so 0–100 covers a full turn. speedAngle is speed * 45.
     */
    float speedAngle;
    float powerAngle;

    private float speed;
    private float power = Float.NaN;
    private int speedGear;
    private boolean isCharging;

    Paint gearPaint;
    Paint trackPaint;
    Paint progressPaint;
    Paint speedDotPaint;
    Paint chargingDotPaint;
    Paint tickArcPaint;

    Paint tickTextPaint;
    Paint tickDotPaint;

    public MySurfaceViewDashBoard2(Context context) {
        super(context);
        initView();
    }

    public MySurfaceViewDashBoard2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MySurfaceViewDashBoard2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * lockCanvas returns null while no surface exists, and then nothing is drawn. The finally
     * block posts the canvas even if doDraw throws.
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

    private void doDraw(Canvas canvas) {
        // The original matrix is saved because setMatrix replaces the transform rather than adding
        // to it, so every rotated drawing must be followed by restoring it.
        Matrix originMatrix = canvas.getMatrix();
        // The surface is transparent, so the previous frame is cleared with CLEAR mode instead of
        // being painted over; otherwise old arcs and dots would remain.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawArc(progressRect, 0f, 360f, false, trackPaint);
        canvas.drawArc(progressRect, -90f, powerAngle, false, progressPaint);
        if (isCharging) {
            Matrix myMatrix = new Matrix();
            myMatrix.setRotate(powerAngle, mCenterX, mCenterY);
            canvas.setMatrix(myMatrix);
            // The dot sits at twelve o'clock on the power stroke's centre line, rotated clockwise
            // by powerAngle. Power 50 puts it at six o'clock.
            canvas.drawCircle(mCenterX, (mDrawWidth - designInnerWidth + thickStrokeWidth) / 2, dotRadius, chargingDotPaint);
            canvas.setMatrix(originMatrix);
        }

        // The speed arc runs clockwise from 135 degrees (lower left) over the top to 45 degrees
        // (lower right).
        canvas.drawArc(gearArcRect, 135f, 270, false, gearPaint);
        Matrix myMatrix = new Matrix();
        // The dot starts at twelve o'clock, so subtracting 135 puts speed 0 at the arc's start.
        // Each unit adds 45 degrees: speed 1 lands at nine o'clock and speed 6 at the arc's end.
        myMatrix.setRotate(speedAngle - 135, mCenterX, mCenterY);
        canvas.setMatrix(myMatrix);
        canvas.drawCircle(mCenterX, (mDrawWidth - designOuterWidth + thinStrokeWidth) / 2, dotRadius, speedDotPaint);
        canvas.setMatrix(originMatrix);

        // Short 10-degree arcs mark the speed arc's two ends, each running inward.
        canvas.drawArc(tickRect, 135f, 10f, false, tickArcPaint);
        canvas.drawArc(tickRect, 45f, -10f, false, tickArcPaint);

        // every third tick is a numbered dot, the rest are short lines
        Matrix tickMatrix = new Matrix();
        // Each tick is drawn at nine o'clock and rotated 15 * i - 30 degrees, so the ticks step
        // from 150 degrees (i = 0) over the top to 30 degrees (i = 16). Labels at i = 2, 5, 8, 11,
        // 14 read 1 to 5. Label 1 sits at nine o'clock and label 5 at three o'clock, exactly where
        // speeds 1 and 5 put the speed dot.
        for (int i = 0; i < 17; i++) {
            tickMatrix.setRotate(15 * i - 30, mCenterX, mCenterY);
            canvas.setMatrix(tickMatrix);
            if ((i + 1) % 3 != 0) {
                canvas.drawLine(0, mCenterY, tickLength, mCenterY, tickTextPaint);
            } else {
                canvas.drawCircle(tickLength / 2, mCenterY, tickLength / 2, tickDotPaint);
                canvas.drawText("" + (i + 1) / 3, tickLength / 2, mCenterY, tickTextPaint);
            }
        }

        canvas.setMatrix(originMatrix);
    }

    /**
     * A power of 20 or less turns the fill and the charging dot red; anything higher is white.
     */
    private void updateSocColors(int x) {
        if (x <= 20) {
            progressPaint.setColor(lowPowerColor);
            chargingDotPaint.setColor(lowPowerColor);
        } else {
            progressPaint.setColor(whiteColor);
            chargingDotPaint.setColor(whiteColor);
        }
    }

    /**
     * Any gear other than 2 or 3, including the initial 0, uses the low-gear color. The arc and
     * the speed dot always share this color.
     */
    private void updateSpeedGearColors(int speedGear) {
        int gearColor = lowGearColor;
        if (1 == speedGear) {
            gearColor = lowGearColor;
        } else if (2 == speedGear) {
            gearColor = midGearColor;
        } else if (3 == speedGear) {
            gearColor = highGearColor;
        }
        gearPaint.setColor(gearColor);
        speedDotPaint.setColor(gearColor);
    }

    private void initView() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);

        mWidthScale = 1.0f;
        mHeightScale = 1.0f;

        designOuterWidth = mWidthScale * designOuterSize;
        designInnerWidth = mWidthScale * designInnerSize;
        thinStrokeWidth = mWidthScale * thinStrokeSize;
        thickStrokeWidth = mWidthScale * thickStrokeSize;
        dotRadius = mWidthScale * dotSize;
        tickLength = mWidthScale * tickSpan;

        gearPaint = new Paint();
        gearPaint.setStyle(Paint.Style.STROKE);
        gearPaint.setAntiAlias(true);
        gearPaint.setStrokeWidth(thinStrokeWidth);
        gearPaint.setColor(lowGearColor);

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(thickStrokeWidth);
        trackPaint.setColor(trackColor);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(thickStrokeWidth);
        progressPaint.setColor(whiteColor);

        speedDotPaint = new Paint();
        speedDotPaint.setStyle(Paint.Style.FILL);
        speedDotPaint.setColor(lowGearColor);
        // SOLID blur keeps the dot opaque and adds a glow of radius 1, a tenth of the 10-pixel dot
        // radius.
        speedDotPaint.setMaskFilter(new BlurMaskFilter(dotRadius / 10, BlurMaskFilter.Blur.SOLID));

        chargingDotPaint = new Paint();
        chargingDotPaint.setStyle(Paint.Style.FILL);
        chargingDotPaint.setColor(whiteColor);
        chargingDotPaint.setMaskFilter(new BlurMaskFilter(dotRadius / 10, BlurMaskFilter.Blur.SOLID));


        tickArcPaint = new Paint();
        tickArcPaint.setStyle(Paint.Style.STROKE);
        tickArcPaint.setAntiAlias(true);
        tickArcPaint.setStrokeWidth(thinStrokeWidth);
        tickArcPaint.setColor(tickArcColor);

        tickTextPaint = new Paint();
        tickTextPaint.setStyle(Paint.Style.FILL);
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setStrokeWidth(thinStrokeWidth);
        tickTextPaint.setColor(tickMarkColor);

        tickDotPaint = new Paint();
        tickDotPaint.setStyle(Paint.Style.STROKE);
        tickDotPaint.setAntiAlias(true);
        tickDotPaint.setStrokeWidth(thinStrokeWidth / 5);
        tickDotPaint.setColor(tickMarkColor);
        setLayerType(LAYER_TYPE_NONE, null);

        // With the surface on top and a transparent format, whatever is behind the view shows
        // through wherever doDraw leaves the surface cleared.
        setZOrderOnTop(true);
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mDrawWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;

        // In a 460-wide view, this inset is (460 - 460 + 5) / 2 = 2.5, so the gear stroke touches
        // the edge.
        float delta = (mDrawWidth - designOuterWidth + thinStrokeWidth) / 2;
        gearArcRect = new RectF(delta, delta, mDrawWidth - delta, mDrawHeight - delta);

        // In a 460-wide view, this inset is (460 - 400 + 10) / 2 = 35, giving the power ring a
        // 400-pixel outer diameter.
        delta = (mDrawWidth - designInnerWidth + thickStrokeWidth) / 2;
        progressRect = new RectF(delta, delta, mDrawWidth - delta, mDrawHeight - delta);

        // Subtracting the stroke makes tickRect's radius one thin stroke larger than the gear
        // arc's. In a 460-wide view, that is 232.5 against 227.5, so the tick arcs lie just
        // outside the gear arc, edge to edge.
        delta = (mDrawWidth - designOuterWidth - thinStrokeWidth) / 2;
        tickRect = new RectF(delta, delta, mDrawWidth - delta, mDrawHeight - delta);
    }

    /**
     * Redraws so the dot appears or disappears right away.
     */
    public void setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
        refresh();
    }

    public void setPower(int power) {
        // power starts as NaN, so the first call always redraws, even with 0.
        if (this.power != power) {
            this.power = power;
            powerAngle = power * 3.6f;
            updateSocColors(power);
            refresh();
        }
    }

    public void setSpeed(float speed) {
        // speed starts at 0, so setSpeed(0) before any other value draws nothing; the dot is
        // already at the arc's start.
        if (this.speed != speed) {
            this.speed = speed;
            speedAngle = speed * 45f;
            refresh();
        }
    }

    public void setSpeedGear(int speedGear) {
        // speedGear starts at 0, so a first call with 0 draws nothing.
        if (this.speedGear != speedGear) {
            this.speedGear = speedGear;
            updateSpeedGearColors(speedGear);
            refresh();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Setters called before this point find no surface, so the first visible frame is drawn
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
