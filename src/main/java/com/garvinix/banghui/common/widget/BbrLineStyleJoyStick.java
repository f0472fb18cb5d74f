/*
 * Draws a pill-shaped horizontal slider whose round knob follows the finger along the long side
 * and returns to the centre on release. A drag starts only when the view is enabled and the press
 * lands within half the short side of the centre. updateMoveableCircleCenter clamps the knob,
 * calcuPos turns its centre into a signed offset mPosX, and handleMoveEvent reports only crossings
 * of a central band, not every move. mIsCurrentlyInCenterRange carries the band state between
 * events and is set back to true on release.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * this class is responsible for define the Joy stick view.
 */
public class BbrLineStyleJoyStick extends View {

    /**
     * Alpha applied to the whole view by setEnabled(false).
     */
    public static final float DISABLED_ALPHA = 0.2f;

    private int mCircleColor = Color.WHITE;
    private int mRingColor = 0x32000000;
    private int mBottomColor = 0xfff1f1f1;

    private Paint mPaintCircle;
    private Paint mPaintRing;
    private Paint mPaintBottom;

    //画布内正方形内边界的宽度
    private int mDrawWidth;
    //画布内正方形内边界的高度
    private int mDrawHeight;
    //控件长度
    private int mJoyStickLength;
    //控件宽度
    private int mJoyStickWidth;
    //中心坐标
    private int mCenterX;
    private int mCenterY;
    //可移动圆中心坐标
    private int mMoveableCenterX;
    /**
     * The Y centre is set only to the view centre; touches move the knob along X alone.
     */
    private int mMoveableCenterY;
    //中央范围直径
    private float mCenterRange;

    //相对控件中心的X偏移
    private int mPosX = 0;

    //状态判断
    private boolean mIsCurrentlyInCenterRange = true;
    /**
     * Set by a DOWN that passes the hit test and cleared by resetView; MOVE and UP are ignored
     * while it is false.
     */
    private boolean mIsActive = false;
    //默认不可用
    private boolean mIsEnabled = false;

    //回调
    private OnLineStyleJoyStickChangedListener mOnLineStyleJoyStickListener;
    /**
     * Band callbacks fire on crossings only, so a listener sees one call per entry or exit.
     */
    public interface OnLineStyleJoyStickChangedListener {

        /**
         * 激活失败(非Touch时被调用)
         * 手指未触碰到滑块时被调用
         */
        void onActivateFailure();

        /**
         * 手柄移入中央范围
         */
        void onMoveEnterCenterRange();

        /**
         * 手柄移出中央范围
         *
         * @param value 返回拖拽位置对应的数值
         */
        void onMoveOutsideCenterRange(int value);
    }

    /**
     * The short constructors chain to the three-argument one, so init runs exactly once per
     * instance.
     */
    public BbrLineStyleJoyStick(Context context) {
        this(context, null);
    }

    public BbrLineStyleJoyStick(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrLineStyleJoyStick(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //可移动圆画笔
        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setColor(mCircleColor);
        mPaintCircle.setStyle(Paint.Style.FILL);

        mPaintRing = new Paint();
        mPaintRing.setAntiAlias(true);
        mPaintRing.setColor(mRingColor);
        mPaintRing.setStyle(Paint.Style.FILL);

        mPaintBottom = new Paint();
        mPaintBottom.setAntiAlias(true);
        mPaintBottom.setColor(mBottomColor);
        mPaintBottom.setStyle(Paint.Style.FILL);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        RectF rfBg = new RectF(0f, 0f, mDrawWidth, mDrawHeight);
        // Corner radius of half the short side rounds the ends into a pill.
        canvas.drawRoundRect(rfBg, mJoyStickWidth / 2, mJoyStickWidth / 2, mPaintBottom);
        canvas.drawCircle(mMoveableCenterX, mMoveableCenterY, mJoyStickWidth / 2, mPaintRing);
        // The knob is a ring of half the short side with a white disc 20 pixels smaller in radius
        // drawn over it.
        canvas.drawCircle(mMoveableCenterX, mMoveableCenterY, mJoyStickWidth / 2 - 20, mPaintCircle);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);

        //设置画圆的大小
        mJoyStickLength = mDrawWidth > mDrawHeight ? mDrawWidth : mDrawHeight;
        //设置画圆支点的大小
        mJoyStickWidth = mDrawWidth < mDrawHeight ? mDrawWidth : mDrawHeight;
        //设置画布内圆的中心
        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;

        mMoveableCenterX = mCenterX;
        mMoveableCenterY = mCenterY;
        // Band width is half the view width; for a 600 x 120 view the band is 300 wide, so mPosX
        // must stay within -150..150.
        mCenterRange = mDrawWidth / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int touchX = (int) event.getX();
        final int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disabled views still consume the event through the return true below, but never
                // start a drag.
                if (!mIsEnabled) {
                    break;
                }
                // The hit test is measured from the view centre, not the knob's current position;
                // the knob sits at the centre after every release.
                if (isFingerInsideMoveableCircle(posXToEventX(touchX))) {
                    mIsActive = true;
                    updateMoveableCircleCenter(touchX, touchY);
                    calcuPos();
                    handleMoveEvent();
                } else {
                    mIsActive = false;
                    if (mOnLineStyleJoyStickListener != null) {
                        mOnLineStyleJoyStickListener.onActivateFailure();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsActive) {
                    updateMoveableCircleCenter(touchX, touchY);
                    calcuPos();
                    handleMoveEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // resetView zeroes mPosX before handleMoveEvent, so a drag released outside the
                // band fires onMoveEnterCenterRange once.
                if (mIsActive) {
                    resetView();
                    handleMoveEvent();
                    mIsCurrentlyInCenterRange = true;
                }
                break;
        }

        return true;
    }

    /**
     * 转换成EventX坐标系
     *
     * @param posX
     * @return
     */
    private int posXToEventX(int posX) {
        // Subtracts half the long side; for a horizontal view that is the centre X, so 300 in a
        // 600-wide view maps to 0.
        return posX - mJoyStickLength / 2;
    }

    /**
     * 判断点击位置是否在移动圆内
     *
     * @param touchX
     * @return
     */
    private boolean isFingerInsideMoveableCircle(int touchX) {
        // Bounds are exclusive: in a 120-high view a touch offset of exactly ±60 fails.
        float mostEventx = -mJoyStickWidth / 2F;
        float bigEventX = mJoyStickWidth / 2F;
        return mostEventx < touchX && touchX < bigEventX;
    }

    /**
     * 确定移动的坐标位置
     *
     * @param touchX 当前触摸点坐标X
     * @param touchY 当前触摸点坐标Y
     */
    private void updateMoveableCircleCenter(int touchX, int touchY) {
        // Keeps the whole knob inside the track: for 600 x 120, X stays in 60..540.
        int mostMinx = mJoyStickWidth / 2;
        int mostMaxx = mJoyStickLength - mJoyStickWidth / 2;
        if (touchX < mostMinx) {
            touchX = mostMinx;
        } else if (touchX > mostMaxx) {
            touchX = mostMaxx;
        }
        mMoveableCenterX = touchX;
    }

    /**
     * 计算控件取值数据
     */
    private void calcuPos() {
        // Signed offset of the knob from the centre, -240..240 for a 600 x 120 view.
        mPosX = posXToEventX(mMoveableCenterX);
    }

    private void handleMoveEvent() {
        // Edge-triggered: moving to 160 fires onMoveOutsideCenterRange(160) once, and moving on to
        // 240 fires nothing until the knob re-enters the band.
        if (-mCenterRange / 2 < (float) mPosX && (float) mPosX < mCenterRange / 2) {
            if (!mIsCurrentlyInCenterRange) {
                mIsCurrentlyInCenterRange = true;
                if (mOnLineStyleJoyStickListener != null) {
                    mOnLineStyleJoyStickListener.onMoveEnterCenterRange();
                }
            }
        } else if (mIsCurrentlyInCenterRange) {
            mIsCurrentlyInCenterRange = false;
            if (mOnLineStyleJoyStickListener != null) {
                mOnLineStyleJoyStickListener.onMoveOutsideCenterRange(mPosX);
            }
        }
    }


    /**
     * 将控件复原到原始位置(最初触发中心位置)
     */
    public void resetView() {
        // Clears mIsActive too, so further MOVE events do nothing until a new successful DOWN.
        mMoveableCenterX = mCenterX;
        mMoveableCenterY = mCenterY;
        mPosX = 0;
        mIsActive = false;
        invalidate();
    }

    /**
     * 设置监听
     */
    public void setOnLineStyleJoyStickChangedListener(OnLineStyleJoyStickChangedListener listener) {
        mOnLineStyleJoyStickListener = listener;
    }

    /**
     * 设置遥杆是否高亮,同时设置是否支持滑动
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Does not call the superclass, so only this view's own flag and alpha change; isEnabled
        // below reports that flag.
        mIsEnabled = enabled;
        if (enabled) {
            setAlpha(1f);
        } else {
            setAlpha(DISABLED_ALPHA);
        }
    }

    /**
     * 设置遥杆是否处于激活状态（只有在激活的某些时候才能操作遥杆）
     */
    public void setActive(boolean active) {
        // Setting this true lets MOVE events drag the knob without a DOWN passing the hit test.
        mIsActive = active;
    }

    /**
     * 获取遥杆是否处于激活状态
     */
    public boolean isActive() {
        return mIsActive;
    }

    /**
     * 获取遥杆是否可以用
     */
    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }
}
