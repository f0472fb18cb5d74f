/*
 * Draws a gauge: a white disc with a soft shadow and, while active, 49 tick marks spread over a
 * 240 degree arc outside it. The ticks take the accent colour in proportion to soc, a percentage.
 * onMeasure sizes everything from the shorter side. The setters store a value, and for soc and
 * active they also request a redraw.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 仪表盘绘制
 */
public class BbrDashBoard extends View {

    private int mDrawWidth, mDrawHeight;
    private int mDiameter;//表盘的宽和高
    private Paint mPaintCircle;//表盘背景的画笔
    private Paint mPaintScaleMark;//刻度的画笔
    private int mDefaultScaleMarkColor = Color.LTGRAY;//默认就是这个灰不拉唧的颜色
    private int mScaleMarkColor;//默认颜色被修改后的指定颜色
    /**
     * When false, only the disc is drawn.
     */
    private boolean isActive;//控制scale的显示

    /**
     * A percentage from 0 to 100, compared against each tick's position. The default 0 colours no
     * tick.
     */
    private int soc = 0;
    private int mCenterX;
    private int mCenterY;
    private float mCircleShadowLayerRadius;
    private float mCircleShadowLayerDy;
    private float mScaleMarkLength;
    private float mScaleMarkWidth;

    private final float DESIGN_SCALE_MARK_LENGTH_PERCENTAGE = 0.04819277f;// 刻度长度占表盘直径的比例
    private final int DESIGN_SCALE_MARK_ANGLE_DEGREE = 240;
    private final int DESIGN_SCALE_MARK_COUNT = 49;
    /**
     * 240 / 48 = 5 degrees between neighbouring ticks, so the first and last ticks sit exactly at
     * the arc ends.
     */
    private final float DESIGN_SCALE_MARK_INTERVAL_DEGREE = (float)DESIGN_SCALE_MARK_ANGLE_DEGREE / (DESIGN_SCALE_MARK_COUNT-1);
    private final float DESIGN_CIRCLE_SHADOW_LAYER_RADIUS_PERCENTAGE = 0.050200805f;
    private final float DESIGN_CIRCLE_SHADOW_LAYER_DY_PERCENTAGE = 0.01004016f;

    public BbrDashBoard(Context context) {
        this(context, null);
    }

    public BbrDashBoard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrDashBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }

    private void init(){
        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setColor(Color.WHITE);
        mPaintCircle.setStyle(Paint.Style.FILL);

        mPaintScaleMark = new Paint();
        mPaintScaleMark.setAntiAlias(true);
        mPaintScaleMark.setColor(mDefaultScaleMarkColor);
        mPaintScaleMark.setStyle(Paint.Style.FILL);

        mScaleMarkColor = ResUtil.getColor(R.color.colorAccent);

        // Shadow layers on shapes such as this disc are drawn only in software on older Android
        // releases, hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc stops one mark length short of the edge, leaving an outer band for the ticks.
        canvas.drawCircle(mCenterX, mCenterY, mDiameter / 2f - mScaleMarkLength, mPaintCircle);

        if(isActive){
            Matrix matrix = canvas.getMatrix();
            // Each tick is drawn at the 9 o'clock edge. Rotating about the centre by 90 - 120 =
            // -30 degrees puts the first tick 30 degrees below the left horizontal. The 48 steps
            // of 5 degrees carry the last tick to 30 degrees below the right, leaving a 120 degree
            // gap at the bottom.
            matrix.postRotate(90 - DESIGN_SCALE_MARK_ANGLE_DEGREE/2f, mCenterX, mCenterY);
            canvas.setMatrix(matrix);
            for (int i=0; i<DESIGN_SCALE_MARK_COUNT; i++) {
                drawOneScale(canvas, i);
                matrix.postRotate(DESIGN_SCALE_MARK_INTERVAL_DEGREE, mCenterX, mCenterY);
                canvas.setMatrix(matrix);
            }
            canvas.setMatrix(matrix);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);
        mDiameter = mDrawWidth < mDrawHeight ? mDrawWidth : mDrawHeight;
        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;
        // Example with a 249 pixel shorter side: marks are 12 long and 2.4 wide, and the disc
        // radius is 112.5. The shadow has a blur radius of 12.5 and is offset 2.5 downward.
        mScaleMarkLength = mDiameter * DESIGN_SCALE_MARK_LENGTH_PERCENTAGE;
        mScaleMarkWidth = mScaleMarkLength / 5f;

        mCircleShadowLayerRadius = mDiameter * DESIGN_CIRCLE_SHADOW_LAYER_RADIUS_PERCENTAGE;
        mCircleShadowLayerDy = mDiameter * DESIGN_CIRCLE_SHADOW_LAYER_DY_PERCENTAGE;
        // 表盘背景阴影
        mPaintCircle.setShadowLayer(mCircleShadowLayerRadius, 0, mCircleShadowLayerDy, 0x19363D55);

    }

    public void setActive(boolean active) {
        isActive = active;
        invalidate();
    }

    private void drawOneScale(Canvas canvas, int index) {
        // Both sides are float divisions, tick index / 49 against soc / 100. Soc 50 colours
        // indices 0 to 24, soc 100 colours all 49 ticks, and soc 0 colours none.
        if (((float) index * 1/DESIGN_SCALE_MARK_COUNT) < ((float) soc * 1/100)) {
            mPaintScaleMark.setColor(mScaleMarkColor);
        }else{
            mPaintScaleMark.setColor(mDefaultScaleMarkColor);
        }
        // The bar runs inward from the left edge by one mark length, centred on the horizontal
        // centre line.
        canvas.drawRect(mCenterX-mDiameter/2f, mCenterY-mScaleMarkWidth/2f, mCenterX-mDiameter/2f+mScaleMarkLength, mCenterY+mScaleMarkWidth/2f, mPaintScaleMark);
    }

    public void setSoc(int soc){
        this.soc = soc;
        invalidate();
    }

    public void setScaleMarkColor(int scaleMarkColor) {
        // No redraw is requested, so the colour appears on the next draw, for example after setSoc
        // or setActive.
        mScaleMarkColor = scaleMarkColor;
    }
}
