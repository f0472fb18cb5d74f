/*
 * Draws a speed dial around a battery ring. The speed part is a fixed 270° arc with a dot marking
 * the current speed. The battery part is a filled arc that grows clockwise from 12 o'clock with
 * the level, plus a dot at its tip while charging. initView builds all paints at design sizes,
 * onMeasure places both arc rectangles around the view center, and the setters turn values into
 * angles and colors before invalidating so that onDraw repaints.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garvinix.baselibrary.bbrutil.LogUtil;

public class MyDashBoard2 extends View {
    //设计分辨率时，速度弧和电量弧的直径、线宽、圆点半径、指针长度以及各颜色
    final int designSpeedArcSize = 460;
    final int designPowerArcSize = 400;
    final int designSpeedStrokeWidth = 5;
    final int designPowerStrokeWidth = 10;
    final int designDotRadius = 10;
    final int designPointerLength = 40;
    final int defaultColor = 0xFF99FBFE;
    final int warningColor = 0xFFFEE899;
    final int dangerColor = 0xFFFE9999;
    final int whiteColor = 0xFFFFFFFF;
    final int trackColor = 0x4CFFFFFF;
    final int lowSocColor = 0xFFCE3838;

    //实际绘图时，宽度、高度缩放比例
    private float mWidthScale;
    private float mHeightScale;
    //实际绘图时View的宽高
    private float mDrawWidth;
    private float mDrawHeight;
    //屏幕中心点
    private float mCenterX;
    private float mCenterY;

    /**
     * These draw sizes are derived in initView; with the scale fixed at 1 they equal the design
     * values.
     */
    float speedArcSize;
    float powerArcSize;
    float speedStrokeWidth;
    float powerStrokeWidth;
    float dotRadius;
    float pointerLength;

    //外圆画笔
    Paint speedArcPaint;
    //速度指针
    Paint speedDotPaint;
    //电量弧度跟背景画笔
    Paint powerArcPaint;
    Paint powerTrackPaint;

    Paint chargingDotPaint;

    //外圆和内圆绘制所在的矩形
    RectF speedArcRect;
    RectF powerArcRect;
    //view的contentRect
    RectF viewRect;
    //默认画笔
    Paint defaultPaint;

    private float speed;
    /**
     * Set to NaN so that the first setPower always counts as a change.
     */
    private float power = Float.NaN;
    /**
     * Clockwise degrees from the speed arc's start, set in setSpeed at 45 per unit.
     */
    float speedAngle;
    /**
     * Sweep of the battery arc in degrees, at 3.6 per level point.
     */
    float powerSweep;
    private int speedGear;
    private boolean isCharging;
    Bitmap bitmap;

    private void initView() {
        //计算宽高的缩放比例（与设计分辨率的比例）
        mWidthScale = 1F;
        mHeightScale = 1F;
        //计算实际绘图时的尺寸
        speedArcSize = designSpeedArcSize * mWidthScale;
        powerArcSize = designPowerArcSize * mWidthScale;
        speedStrokeWidth = designSpeedStrokeWidth * mWidthScale;
        powerStrokeWidth = designPowerStrokeWidth * mWidthScale;
        dotRadius = designDotRadius * mWidthScale;
        pointerLength = designPointerLength * mWidthScale;

        //速度弧度画笔
        speedArcPaint = new Paint();
        speedArcPaint.setStyle(Paint.Style.STROKE);//画笔样式
        speedArcPaint.setAntiAlias(true);//消除锯齿
        speedArcPaint.setStrokeWidth(speedStrokeWidth);//圆环宽度
        speedArcPaint.setColor(defaultColor);//设置画笔颜色
        //电量背景画笔
        powerTrackPaint = new Paint();
        powerTrackPaint.setStyle(Paint.Style.STROKE);//画笔样式
        powerTrackPaint.setAntiAlias(true);//消除锯齿
        powerTrackPaint.setStrokeWidth(powerStrokeWidth);//圆环宽度
        powerTrackPaint.setColor(trackColor);//设置画笔颜色
        //电量画笔
        powerArcPaint = new Paint();
        powerArcPaint.setStyle(Paint.Style.STROKE);//画笔样式
        powerArcPaint.setAntiAlias(true);//消除锯齿
        powerArcPaint.setStrokeWidth(powerStrokeWidth);//圆环宽度
        powerArcPaint.setColor(whiteColor);//设置画笔颜色
        //速度指针画笔
        speedDotPaint = new Paint();
        speedDotPaint.setStyle(Paint.Style.FILL);//画笔样式
        speedDotPaint.setColor(defaultColor);//设置画笔颜色
        speedDotPaint.setMaskFilter(new BlurMaskFilter(dotRadius / 10, BlurMaskFilter.Blur.SOLID)); //设置模糊，NORMAL内外边框都模糊，OUTER只有外框，INNER外部部分看不见，内部和边框还是模糊
        //充电点画笔
        chargingDotPaint = new Paint();
        chargingDotPaint.setStyle(Paint.Style.FILL);//画笔样式
        chargingDotPaint.setColor(whiteColor);//设置画笔颜色
        chargingDotPaint.setMaskFilter(new BlurMaskFilter(dotRadius / 10, BlurMaskFilter.Blur.SOLID)); //设置模糊，NORMAL内外边框都模糊，OUTER只有外框，INNER外部部分看不见，内部和边框还是模糊
        //默认画笔
        defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);//抗锯齿

        //使用软件绘制层，BlurMaskFilter才能生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    //电量不高于20时使用低电量颜色，否则为白色
    private void updateSocColors(int soc) {
        // At level 20 and below, both the battery arc and the charging dot switch to lowSocColor;
        // any higher level restores white. The track keeps its own color.
        if (soc <= 20) {
            powerArcPaint.setColor(lowSocColor);//设置画笔颜色
            chargingDotPaint.setColor(lowSocColor);//设置画笔颜色
        } else {
            powerArcPaint.setColor(whiteColor);//设置画笔颜色
            chargingDotPaint.setColor(whiteColor);//设置画笔颜色
        }
    }

    /**
     * Gears 2 and 3 pick warningColor and dangerColor; 1 and any other value fall back to
     * defaultColor. The arc and the dot always share the color.
     */
    private void updateSpeedGearColors(int speedGear) {
        int color = defaultColor;
        if (1 == speedGear) {
            color = defaultColor;
        } else if (2 == speedGear) {
            color = warningColor;
        } else if (3 == speedGear) {
            color = dangerColor;
        }
        speedArcPaint.setColor(color);
        speedDotPaint.setColor(color);
    }

    public MyDashBoard2(Context context) {
        super(context);
        initView();
    }

    public MyDashBoard2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyDashBoard2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //View真实的宽高
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);
        //圆心
        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;
        //速度弧度的绘图区域
        float delta_circle_margin = (mDrawWidth - speedArcSize + speedStrokeWidth) / 2;
        speedArcRect = new RectF(delta_circle_margin, delta_circle_margin, mDrawWidth - delta_circle_margin, mDrawHeight - delta_circle_margin);

        // The battery ring uses the same rule: width 500 gives (500-400+10)/2 = 55.
        delta_circle_margin = (mDrawWidth - powerArcSize + powerStrokeWidth) / 2;
        //电量弧度的绘图区域
        powerArcRect = new RectF(delta_circle_margin, delta_circle_margin, mDrawWidth - delta_circle_margin, mDrawHeight - delta_circle_margin);

        viewRect = new RectF(0, 0, mDrawWidth, mDrawHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtil.logIDebug("onDraw");
        //保存原始矩阵
        Matrix matrixOld = canvas.getMatrix();
        //电池轨道 360度
        canvas.drawArc(powerArcRect, 0, 360, false, powerTrackPaint);
        //电池弧度,以-90度为起点
        canvas.drawArc(powerArcRect, -90, powerSweep, false, powerArcPaint);
        //正在充电，在电量弧末端画一个点
        if (isCharging) {
            // The dot is placed at 12 o'clock on the ring's stroke center, at the same y as the
            // rect's top edge. It is then rotated by powerSweep about the center so it sits at the
            // arc's tip; level 50 gives 180°, which is 6 o'clock. setMatrix replaces the whole
            // canvas matrix, so the saved one is put back right after.
            Matrix matrix2 = new Matrix();
            matrix2.setRotate(powerSweep, mCenterX, mCenterY);
            canvas.setMatrix(matrix2);
            canvas.drawCircle(mCenterX, (mDrawWidth - powerArcSize + powerStrokeWidth) / 2f, dotRadius, chargingDotPaint);
            canvas.setMatrix(matrixOld);
        }

        //速度弧度，以135度为起点，270度为范围
        canvas.drawArc(speedArcRect, 135, 270, false, speedArcPaint);
        //画速度点
        Matrix matrix1 = new Matrix();
        matrix1.setRotate(speedAngle - 135, mCenterX, mCenterY);
        canvas.setMatrix(matrix1);
        canvas.drawCircle(mCenterX, (mDrawWidth - speedArcSize + speedStrokeWidth) / 2f, dotRadius, speedDotPaint);
        canvas.setMatrix(matrixOld);
    }

    /**
     * An exact float comparison skips repeated values. At 45° per unit, speeds 0–6 map onto the
     * 270° arc.
     */
    public void setSpeed(float speed) {
        if (this.speed != speed) {
            this.speed = speed;
            speedAngle = 45 * (speed);//每单位速度45度
            invalidate();
        }
    }

    /**
     * speedGear starts at 0, so setSpeedGear(0) as the first call does nothing and the color stays
     * at defaultColor from initView.
     */
    public void setSpeedGear(int gear) {
        if (this.speedGear != gear) {
            this.speedGear = gear;
            updateSpeedGearColors(gear);
            invalidate();
        }
    }

    /**
     * The int level is compared with the float field, which starts as NaN. At 3.6° per point, 100
     * is a full circle and 25 gives 90°.
     */
    public void setPower(int soc) {
        if (this.power != soc) {
            this.power = soc;
            powerSweep = 3.6f * soc;
            updateSocColors(soc);
            invalidate();
        }
    }

    public void setIsCharging(boolean charging) {
        // Invalidated here so the dot appears or disappears right away.
        isCharging = charging;
        invalidate();
    }

}
