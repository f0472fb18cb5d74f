/*
 * Draws two gauge arcs on one rectangle. The speed gauge is a scale of 50 dashes over 240° from
 * 150°, overlaid by white dashes up to the current speed. The battery gauge is an arc running
 * counterclockwise from 130° over a fixed track, colored by a sweep gradient. Stroke widths come
 * from XML attributes in init. Every path, effect and paint is built in onMeasure from the current
 * angles, so the setters store new angles and call requestLayout to get them rebuilt before onDraw
 * paints the four paths.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.LogUtil;

public class MyDashBoard3 extends View {
    float speedStrokeWidth;
    float powerStrokeWidth;

    //实际绘图时View的宽高
    private float mDrawWidth;
    private float mDrawHeight;
    //屏幕中心点
    private float mCenterX;
    private float mCenterY;

    //速度刻度（完整范围）
    Paint speedDashPaint;
    Path speedDashPath;
    DashPathEffect speedDashEffect;
    //速度进度
    Paint speedTrackPaint;
    Path speedTrackPath;
    DashPathEffect speedTrackDash;

    //电量弧度跟背景画笔
    Paint powerArcPaint;
    Paint powerTrackPaint;
    SweepGradient powerGradient;
    //path
    Path powerArcPath;
    Path powerTrackPath;

    //弧线绘制所在的矩形
    RectF arcRect;

    private float speed;
    private float power;
    private float speedAngle;
    private float powerAngle;
    /**
     * Scale color whose alpha is 0x33 while the speed is 0 and 0xCD otherwise. It is read only
     * when onMeasure rebuilds speedDashPaint.
     */
    int speedDashColor = 0x331A3A08;

    //速度dash属性，起始角度、角度、点数
    private final float SPEED_FROM_ANGLE = 150;
    private final float SPEED_TOTAL_ANGLE = 240;
    private final float POWER_FROM_ANGLE = 130;
    private final float POWER_TOTAL_ANGLE = -80;
    private final float DASH_LINE_NUMBER = 50f;
    /**
     * Equals DASH_LINE_NUMBER / SPEED_TOTAL_ANGLE (50/240), the number of dashes per degree of the
     * full scale.
     */
    private final float FACTOR1 = 0.20833333f;
    /**
     * 48° per unit of speed, so speed 5 fills the 240° scale.
     */
    private final float FACTOR2 = 48f;
    /**
     * Works out to -0.8° per battery point: 100 gives -80°, sweeping counterclockwise from 130° to
     * 50°.
     */
    private final float FACTOR3 = POWER_TOTAL_ANGLE / 100f;

    public MyDashBoard3(Context context) {
        this(context, null);
    }

    public MyDashBoard3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDashBoard3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A missing attribute falls back to a 1-px stroke. The TypedArray is recycled once both
        // values are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyDashBoard3);
        if (ta != null) {
            speedStrokeWidth = ta.getDimension(R.styleable.MyDashBoard3_speed_stroke_width, 1);
            powerStrokeWidth = ta.getDimension(R.styleable.MyDashBoard3_power_stroke_width, 1);
            LogUtil.logIDebug("lbf->lbf->" + speedStrokeWidth + "->" + powerStrokeWidth);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(speedDashPath, speedDashPaint);
        canvas.drawPath(speedTrackPath, speedTrackPaint);
        canvas.drawPath(powerTrackPath, powerTrackPaint);
        canvas.drawPath(powerArcPath, powerArcPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //View真实的宽高
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);
        LogUtil.logIDebug("lbf->lbf->" + mDrawWidth + "->" + mDrawHeight);
        //圆心
        mCenterX = mDrawWidth / 2;
        // Both gauges share arcRect below. It is inset by half the speed stroke, so the speed
        // stroke's outer edge touches the view bounds and the battery arc follows the same path
        // radius.
        mCenterY = mDrawHeight / 2;
        //弧线的绘图区域
        arcRect = new RectF(speedStrokeWidth / 2, speedStrokeWidth / 2, mDrawWidth - speedStrokeWidth / 2, mDrawHeight - speedStrokeWidth / 2);

        speedTrackPath = new Path();
        speedTrackPath.reset();
        speedTrackPath.addArc(arcRect, SPEED_FROM_ANGLE, speedAngle);
        PathMeasure speedTrackPathMeasure = new PathMeasure(speedTrackPath, false);
        // Divides the track length by its dash count, speedAngle * FACTOR1. This makes each dash
        // period equal to the full scale's (scale length / 50), so the white dashes line up with
        // the scale dashes. For example, speedAngle 120 gives 25 periods over half the scale.
        float speedTrackDashLength = speedTrackPathMeasure.getLength() / (speedAngle * FACTOR1);
        // Each period is a quarter dash and three quarters gap, the same split as the scale.
        speedTrackDash = new DashPathEffect(new float[]{speedTrackDashLength / 4f, speedTrackDashLength * 3 / 4f}, 0f);
        //速度轨迹
        speedTrackPaint = new Paint();
        speedTrackPaint.setStyle(Paint.Style.STROKE);
        speedTrackPaint.setStrokeWidth(speedStrokeWidth);
        speedTrackPaint.setAntiAlias(true);
        speedTrackPaint.setPathEffect(speedTrackDash);
        speedTrackPaint.setColor(0xFFFFFFFF);

        speedDashPath = new Path();
        speedDashPath.reset();
        speedDashPath.addArc(arcRect, SPEED_FROM_ANGLE, SPEED_TOTAL_ANGLE);
        PathMeasure speedDashPathMeasure = new PathMeasure(speedDashPath, false);
        // Splits the full 240° scale into 50 equal dash periods.
        float speedDashLength = speedDashPathMeasure.getLength() / DASH_LINE_NUMBER;
        speedDashEffect = new DashPathEffect(new float[]{speedDashLength / 4f, speedDashLength * 3 / 4f}, 0f);
        speedDashPaint = new Paint();
        speedDashPaint.setStyle(Paint.Style.STROKE);
        speedDashPaint.setStrokeWidth(speedStrokeWidth);
        speedDashPaint.setAntiAlias(true);
        speedDashPaint.setPathEffect(speedDashEffect);
        speedDashPaint.setColor(speedDashColor);

        powerArcPath = new Path();
        powerArcPath.reset();
        powerArcPath.addArc(arcRect, POWER_FROM_ANGLE, powerAngle);
        // Stops at 0.14, 0.25 and 0.36 of a turn fall at 50.4°, 90° and 129.6°. That spans the
        // 50°–130° battery range, so the color shifts along the arc from its empty end to its full
        // end.
        powerGradient = new SweepGradient(mCenterX, mCenterY, new int[]{0xFF1BFBD9, 0xFF4AF452, 0xFFC3FF64}, new float[]{0.14f, 0.25f, 0.36f});
        //电量轨迹
        powerArcPaint = new Paint();
        powerArcPaint.setStyle(Paint.Style.STROKE);
        powerArcPaint.setStrokeWidth(powerStrokeWidth);
        powerArcPaint.setAntiAlias(true);
        powerArcPaint.setShader(powerGradient);

        powerTrackPath = new Path();
        powerTrackPath.reset();
        // The track always covers the whole 80° range, and the filled arc is drawn over it.
        powerTrackPath.addArc(arcRect, POWER_FROM_ANGLE, POWER_TOTAL_ANGLE);
        powerTrackPaint = new Paint();
        powerTrackPaint.setStyle(Paint.Style.STROKE);
        powerTrackPaint.setStrokeWidth(powerStrokeWidth);
        powerTrackPaint.setAntiAlias(true);
        powerTrackPaint.setColor(0xCD1A3A08);
    }

    /**
     * 设置电量
     */
    public void setPower(int soc) {
        // The arcRect check ignores values set before the first measure. power starts at 0, so an
        // initial setPower(0) is also ignored.
        if (this.power != soc && arcRect != null) {
            this.power = soc;
            powerAngle = FACTOR3 * soc;
            // The arcs are built in onMeasure, so a new value needs a new measure.
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置速度值
     */
    public void setSpeed(float speed) {
        if (this.speed != speed && arcRect != null) {
            this.speed = speed;
            speedAngle = FACTOR2 * speed;
            // Any nonzero speed darkens the scale dashes, and speed 0 fades them. The new color
            // only reaches the paint once requestLayout leads to onMeasure.
            if (speed != 0f) {
                speedDashColor = 0xCD1A3A08;
            } else {
                speedDashColor = 0x331A3A08;
            }
            requestLayout();
            invalidate();
        }
    }
}
