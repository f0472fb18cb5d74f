/*
 * Draws a circular progress indicator: a light grey disc, a white inner disc that leaves a ring
 * band, and a primary-colored arc over that band. onMeasure derives all geometry from the smaller
 * side of the measured size and stores it in fields that onDraw reads. setProgress stores a
 * percentage from 0 to 100 and redraws.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BbrProgressCircle extends View {
    private final int INNER_CIRCLE_COLOR = 0xffffffff; // 内层圆的颜色
    private final int OUTER_CIRCLE_COLOR = 0xfff3f3f3; // 外层圆的颜色

    /**
     * With a 120 px side this gives a 10 px ring, and the inner white disc has a radius of 50 px.
     */
    private final float DESIGN_RING_WIDTH_PERCENTAGE = 1.0f / 12.0f; // 环宽度 = 绘制区域边长 * (1/12)

    private int mDrawArea; // 绘制区域的边长，取宽高中的较小值
    private int mDrawWidth; // 绘制区域的宽度
    private int mDrawHeight; // 绘制区域的高度
    private int mCenterX;
    private int mCenterY;
    private float mRingWidth;

    private Paint mPaintCircle;
    private Paint mPaintProgressRing;

    private float mProgressPercentage;

    private RectF mRingRectF;

    public BbrProgressCircle(Context context) {
        this(context, null);
    }

    public BbrProgressCircle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrProgressCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setAntiAlias(true);

        mPaintProgressRing = new Paint();
        mPaintProgressRing.setStyle(Paint.Style.STROKE);
        mPaintProgressRing.setAntiAlias(true);
        mPaintProgressRing.setColor(ResUtil.getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaintCircle.setColor(OUTER_CIRCLE_COLOR);
        canvas.drawCircle(mCenterX, mCenterY, mDrawArea / 2, mPaintCircle);
        mPaintCircle.setColor(INNER_CIRCLE_COLOR);
        canvas.drawCircle(mCenterX, mCenterY, mDrawArea / 2 - mRingWidth, mPaintCircle);
        // The arc starts at -90 degrees, which is the top, and sweeps clockwise by the percentage
        // of 360; progress 25 sweeps 90 degrees, ending at the right side. With useCenter false
        // and a stroke paint, only the ring is drawn.
        canvas.drawArc(mRingRectF, -90, 360 * mProgressPercentage / 100, false, mPaintProgressRing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The circle is centered on the full width and height but sized by the smaller side, so it
        // stays round in a non-square view.
        mDrawArea = mDrawWidth < mDrawHeight ? mDrawWidth : mDrawHeight;
        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;
        mRingWidth = mDrawArea * DESIGN_RING_WIDTH_PERCENTAGE;
        // The arc bounds are inset by half the ring width because a stroke is centered on its
        // path. For a 120 px square with a 10 px ring, the rect is 5..115, so the stroke covers
        // 0..10 and 110..120: the same band the two discs leave.
        mRingRectF = new RectF(mCenterX - mDrawArea / 2 + mRingWidth / 2f,
                mCenterY - mDrawArea / 2 + mRingWidth / 2f,
                mCenterX + mDrawArea / 2 - mRingWidth / 2f,
                mCenterY + mDrawArea / 2 - mRingWidth / 2f);
        mPaintProgressRing.setStrokeWidth(mRingWidth);
    }

    /**
     * progress is a percentage, not a fraction: 50 draws half the ring. Values are not clamped.
     */
    public void setProgress(float progress) {
        mProgressPercentage = progress;
        invalidate();
    }
}
