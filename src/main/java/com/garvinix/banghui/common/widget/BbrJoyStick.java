/*
 * Draws a circular on-screen joystick and turns a finger drag into two control values on a 0–255
 * scale, 128 at rest, clamped to a per-device range. onMeasure sizes every circle from the view's
 * smaller side and centres the knob. onTouchEvent runs each DOWN or MOVE through
 * updateMoveableCircleCenter, setMoveableCircleAlpha, setArrowAngle and calcuPos in that order,
 * because the last three read the knob centre the first one writes. UP and CANCEL go through
 * resetView before the listener hears of them, and touches are handled only after setActive(true).
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 重写输出类遥感控件
 */
public class BbrJoyStick extends View {

    /**
     * May be null, so each callback is guarded; DOWN and MOVE report the clamped values from
     * calcuPos, UP reports the reset values.
     */
    private OnJoyStickChangedListener onJoyStickChangedListener;

    //外部圆圈画笔
    private Paint mPaintOuterStroke;
    //大圆圈画笔（用来填充背景和描线展示范围）
    private Paint mPaintBigCircleFill;
    private Paint mPaintBigCircleStroke;
    //活动小圆圈画笔（操纵控件圆圈）
    private Paint mPaintMoveableCircleFill;
    //箭头画笔
    private Paint mPaintArrow;
    /**
     * Diameters in pixels, set in onMeasure as fixed fractions of mDiameter; onDraw halves them
     * into radii.
     */
    private float mOuterStrokeCircleWidth;
    private float mBigCircleWidth;
    private float mMoveableCircleWidth;

    //绘制箭头的Bitmap和Matrix
    private Bitmap mBmpArrow;
    /**
     * Rotated about the view centre by setArrowAngle and applied only while the knob is touched.
     */
    private Matrix mMatrixArrow;
    //画布内正方形内边界的宽度
    private int mDrawWidth;
    //画布内正方形内边界的高度
    private int mDrawHeight;
    //画布内正方形量边和高的最小值
    private int mDiameter;
    //中心坐标
    private float mCenterX;
    private float mCenterY;
    //活动小圆圈中心坐标
    private float mMoveableCenterX;
    /**
     * Knob centre in view pixels; equals the view centre at rest and never lies farther than
     * mMoveableCircleMostDistance from it.
     */
    private float mMoveableCenterY;
    //活动小圆圈中心离控件中心的最大距离
    private float mMoveableCircleMostDistance;

    /**
     * Holds the canvas matrix while the arrow is drawn with mMatrixArrow, so the canvas can be put
     * back afterwards.
     */
    private Matrix mMatrix;
    //记录触屏事件点的坐标与圆心坐标的距离
    private double distanceToCenter;
    //用来绘制箭头点坐标
    private float arrowLeft, arrowTop;
    //用来标识当前控件是否被触摸，改变状态则按钮及箭头变化，是则按钮变白，箭头显现。
    private boolean isTouch;
    //遥杆是否处于激活状态（只有在激活的某些时候才能操作遥杆）
    private boolean isActive;

    //各圆圈相对控件大小的比例
    private final float OUTER_CIRCLE_WIDTH_SCALE = 0.93167702f;//外部的圆
    /**
     * For a 322-pixel square these scales give an outer ring of 300, a big circle of 270, a knob
     * of 84 and a shadow of 20 pixels, so the knob centre can move up to (270 - 84) / 2 = 93
     * pixels from the middle.
     */
    private final float BIG_CIRCLE_WIDTH_SCALE = 0.8385093f;  //灰色的圆
    private final float MOVEABLE_CIRCLE_WIDTH_SCALE = 0.26086956f;//白色按钮的宽
    private final float MOVEABLE_BLUR_CIRCLE_WIDTH_SCALE = 0.062111802f;//按钮阴影的宽

    //数组0（左）-255（右） 默认坐标
    private int posX = 128;
    //数组0（下）-255（上）
    private int posY = 128;
    //不同型号取值范围上限
    private static final int DEFAULT_CTRL_RANGE_MAX_NORLHA = 178;
    private static final int DEFAULT_CTRL_RANGE_MAX_WHEELCHAIR = 192;
    /**
     * Each pair is symmetric about the rest value: 30 + 226, 64 + 192 and 78 + 178 all equal 256,
     * so the centre 128 is never clamped.
     */
    private static final int DEFAULT_CTRL_RANGE_MAX = 226;
    //不同型号取值范围下限
    private static final int DEFAULT_CTRL_RANGE_MIN_NORLHA = 78;
    private static final int DEFAULT_CTRL_RANGE_MIN_WHEELCHAIR = 64;
    private static final int DEFAULT_CTRL_RANGE_MIN = 30;
    //实际取值范围上限
    private int CTRL_RANGE_MAX = DEFAULT_CTRL_RANGE_MAX;
    //实际取值范围下限
    private int CTRL_RANGE_MIN = DEFAULT_CTRL_RANGE_MIN;

    /**
     * Every constructor ends in initView, so paints, the arrow bitmap and the device range exist
     * before the first measure or draw.
     */
    public BbrJoyStick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BbrJoyStick(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BbrJoyStick(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        //线画笔
        mPaintOuterStroke = new Paint();
        mPaintOuterStroke.setStyle(Paint.Style.STROKE);
        mPaintOuterStroke.setAntiAlias(true);
        mPaintOuterStroke.setColor(0x190C345E);

        //大圆画笔
        mPaintBigCircleFill = new Paint();
        mPaintBigCircleFill.setStyle(Paint.Style.FILL);
        mPaintBigCircleFill.setAntiAlias(true);
        mPaintBigCircleFill.setColor(0x32CCCCCC);

        //描边
        mPaintBigCircleStroke = new Paint();
        mPaintBigCircleStroke.setStyle(Paint.Style.STROKE);
        mPaintBigCircleStroke.setAntiAlias(true);
        mPaintBigCircleStroke.setColor(0x3250A5FD);
        mPaintBigCircleStroke.setStrokeWidth(2);

        //小圆画笔
        mPaintMoveableCircleFill = new Paint();
        mPaintMoveableCircleFill.setStyle(Paint.Style.FILL);
        mPaintMoveableCircleFill.setAntiAlias(true);
        mPaintMoveableCircleFill.setColor(0x80FFFFFF);

        //箭头画笔
        mPaintArrow = new Paint();
        mPaintArrow.setAntiAlias(true);

        // Loaded once here; onMeasure reads its height to place the arrow, so the arrow needs this
        // bitmap before any measure pass.
        mBmpArrow = ResUtil.getBitmap(R.mipmap.zuofanhui);
        mMatrixArrow = new Matrix();

        //关闭硬件加速，用来设置小圆的阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The wheelchair check comes first, so a device that reports both kinds gets the
        // wheelchair range.
        if(DeviceVersionHelper.getInstance().isBbrWheelChair()){
            CTRL_RANGE_MAX = DEFAULT_CTRL_RANGE_MAX_WHEELCHAIR;
            CTRL_RANGE_MIN = DEFAULT_CTRL_RANGE_MIN_WHEELCHAIR;
        }else if(DeviceVersionHelper.getInstance().isNorlha()){
            CTRL_RANGE_MAX = DEFAULT_CTRL_RANGE_MAX_NORLHA;
            CTRL_RANGE_MIN = DEFAULT_CTRL_RANGE_MIN_NORLHA;
        }else{
            CTRL_RANGE_MAX = DEFAULT_CTRL_RANGE_MAX;
            CTRL_RANGE_MIN = DEFAULT_CTRL_RANGE_MIN;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the outer ring, then the filled big circle and its outline, and the knob
        // last so it sits on top.
        canvas.drawCircle(mCenterX, mCenterY, mOuterStrokeCircleWidth / 2, mPaintOuterStroke);
        canvas.drawCircle(mCenterX, mCenterY, mBigCircleWidth / 2, mPaintBigCircleFill);
        canvas.drawCircle(mCenterX, mCenterY, mBigCircleWidth / 2, mPaintBigCircleStroke);
        canvas.drawCircle(mMoveableCenterX, mMoveableCenterY, mMoveableCircleWidth / 2, mPaintMoveableCircleFill);
        if (isTouch) {
            // The arrow is drawn under mMatrixArrow's rotation, then the saved matrix is restored
            // so later drawing is not rotated.
            mMatrix = canvas.getMatrix();
            canvas.setMatrix(mMatrixArrow);
            canvas.drawBitmap(mBmpArrow, arrowLeft, arrowTop, mPaintArrow);
            canvas.setMatrix(mMatrix);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);

        //设置画圆的大小以最小值为标准
        mDiameter = mDrawWidth < mDrawHeight ? mDrawWidth: mDrawHeight;
        //设置画布内圆的中心
        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;

        // Every measure pass puts the knob back at the centre, whatever drag was in progress.
        mMoveableCenterX = mCenterX;
        mMoveableCenterY = mCenterY;
        //设置三个圆的大小及小圆阴影半径
        mOuterStrokeCircleWidth = OUTER_CIRCLE_WIDTH_SCALE * mDiameter;
        mBigCircleWidth = BIG_CIRCLE_WIDTH_SCALE * mDiameter;
        mMoveableCircleWidth = MOVEABLE_CIRCLE_WIDTH_SCALE * mDiameter;
        // Shadow radius is half the shadow width, 10 pixels for a 322-pixel square; it is drawn
        // with the knob paint.
        mPaintMoveableCircleFill.setShadowLayer(MOVEABLE_BLUR_CIRCLE_WIDTH_SCALE * mDiameter / 2.f, 0, 0, 0xED50A5FD);

        // Keeps the whole knob inside the big circle: with the sizes above, 93 pixels.
        mMoveableCircleMostDistance = (mBigCircleWidth - mMoveableCircleWidth) / 2f;
        //设置箭头位置
        arrowLeft = 0;
        // The arrow sits at the left edge, vertically centred; rotating about the view centre
        // swings it around the ring.
        arrowTop = mCenterY - mBmpArrow.getHeight() / 2;
    }


    private void updateMoveableCircleCenter(int touchX, int touchY) {
        // Straight-line distance from the touch to the centre; past the limit it is cut to the
        // limit.
        distanceToCenter = Math.sqrt((touchX - mCenterX) * (touchX - mCenterX) + (touchY - mCenterY) * (touchY - mCenterY));
        if (distanceToCenter > mMoveableCircleMostDistance) {  //保持小圆在大圆内
            // Example: a touch 186 pixels right of centre with a 93-pixel limit gives rate 0.5, so
            // the knob stops 93 pixels right on the same line.
            double rate = mMoveableCircleMostDistance / distanceToCenter;
            //用相似三角形求出滑块中心
            mMoveableCenterX = (float) (mCenterX + ((touchX - mCenterX) * rate));
            mMoveableCenterY = (float) (mCenterY + ((touchY - mCenterY) * rate));
            distanceToCenter = mMoveableCircleMostDistance;
        } else {
            mMoveableCenterX = touchX;
            mMoveableCenterY = touchY;
        }
    }

    private void setMoveableCircleAlpha() {
        // Opaque white while touched, half-transparent white at rest.
        if (isTouch) {
            mPaintMoveableCircleFill.setColor(Color.WHITE);
        } else {
            mPaintMoveableCircleFill.setColor(0x80FFFFFF);
        }
    }

    private void setArrowAngle() {
        // Despite their names these are raw pixel offsets of the knob, not normalised values; only
        // their ratio and signs are used.
        float cos = mMoveableCenterX - mCenterX;
        float sin = mMoveableCenterY - mCenterY;
        float angle;
        // At rest the offset is zero and atan is not called, so the arrow is left unrotated.
        if (cos == 0 && sin == 0) {
            mMatrixArrow.setRotate(0, mDrawWidth / 2, mDrawHeight / 2);
        } else {
            // atan only covers -90 to 90 degrees, so left-side offsets get 180 added and
            // upper-right ones 360; knob straight below (cos 0, sin > 0) gives 90, straight above
            // gives -90.
            angle = (float) (Math.atan(sin / cos) / Math.PI * 180);
            if (cos > 0 && sin > 0) {
            } else if (cos < 0 && sin >= 0) {
                angle = angle + 180;
            } else if (cos < 0 && sin < 0) {
                angle = angle + 180;
            } else if (cos > 0 && sin < 0) {
                angle = angle + 360;
            }
            // Angles grow clockwise because screen y points down; the extra 180 degrees turns the
            // bitmap half a turn on top of the knob direction.
            mMatrixArrow.setRotate(angle + 180, mDrawWidth / 2, mDrawHeight / 2);
        }
    }


    //计算控件取值数据
    private void calcuPos(){
        // Maps the knob offset from -limit..+limit to 0..256: knob at the right limit gives 256,
        // centre 128, left limit 0, before clamping.
        int offsetPX = (int) ((mMoveableCenterX - mCenterX) / mMoveableCircleMostDistance * 128 + 128);
        posX = offsetPX;
        int offsetPY = (int) ((mMoveableCenterY - mCenterY) / mMoveableCircleMostDistance * 128 + 128);
        // Flipped because screen y grows downward: the knob at the top limit gives offsetPY 0, so
        // posY is 256 before clamping, and the centre stays at 128.
        posY = 256 - offsetPY;
        // Clamping keeps both values within the device range; with the default range a full right
        // push reports 226, not 256.
        if (posX < CTRL_RANGE_MIN) {
            posX = CTRL_RANGE_MIN;
        } else if (posX > CTRL_RANGE_MAX) {
            posX = CTRL_RANGE_MAX;
        }

        if (posY < CTRL_RANGE_MIN) {
            posY = CTRL_RANGE_MIN;
        } else if (posY > CTRL_RANGE_MAX) {
            posY = CTRL_RANGE_MAX;
        }
        LogUtil.logIDebug("lbf->joystick->posX:" + posX + "--posY:" + posY);
    }

    //此处做了当前控件被接触状态的判断
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves ACTION_DOWN unconsumed, so the rest of that gesture is not
        // delivered here either.
        if(!isActive){
            return false;
        }
        // Coordinates are cut to whole pixels before any of the maths.
        final int touchX = (int) event.getX();
        final int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                updateMoveableCircleCenter(touchX, touchY);
                setMoveableCircleAlpha();
                setArrowAngle();
                calcuPos();
                if (onJoyStickChangedListener != null) {
                    onJoyStickChangedListener.onActionDown(posX, posY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isTouch = true;
                updateMoveableCircleCenter(touchX, touchY);
                setMoveableCircleAlpha();
                setArrowAngle();
                calcuPos();
                if (onJoyStickChangedListener != null) {
                    onJoyStickChangedListener.onActionMove(posX, posY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // resetView runs first, so onActionUp always reports 128, 128 rather than the last
                // dragged position.
                resetView();
                if (onJoyStickChangedListener != null) {
                    onJoyStickChangedListener.onActionUp(posX, posY);
                }
                break;
        }

        // Every event is consumed while active, including action types not handled above.
        return true;
    }

    public void setOnJoyStickChangedListener(OnJoyStickChangedListener onJoyStickChangedListener) {
        this.onJoyStickChangedListener = onJoyStickChangedListener;
    }

    /**
     * 将判断改变的回调提取为接口，同时提供一个重置方法
     */
    public interface OnJoyStickChangedListener {
        /**
         * 被触摸事件(Touch时被调用)
         *
         * @param posX 返回X轴坐标数据
         * @param posY 返回Y轴坐标数据
         */
        void onActionDown(int posX, int posY);

        /**
         * 被触摸事件(Touch时被调用)
         *
         * @param posX 返回X轴坐标数据
         * @param posY 返回Y轴坐标数据
         */
        void onActionMove(int posX, int posY);

        /**
         * 被触摸完结事件(Untouch时被调用)
         *
         * @param posX 返回X轴坐标数据
         * @param posY 返回Y轴坐标数据
         */
        void onActionUp(int posX, int posY);

    }

    /**
     * On Norlha the stored 78..178 is shifted to 0..100 with the centre at 50; other devices get
     * the raw value.
     */
    public int getPosX(){
        if(DeviceVersionHelper.getInstance().isNorlha()){
            return posX - DEFAULT_CTRL_RANGE_MIN_NORLHA;
        }else{
            return posX;
        }
    }

    /**
     * On Norlha the stored value is reversed: 178 gives 0, 78 gives 100, centre 50.
     */
    public int getPosY(){
        if(DeviceVersionHelper.getInstance().isNorlha()){
            return DEFAULT_CTRL_RANGE_MAX_NORLHA - posY;
        }else{
            return posY;
        }
    }

    /**
     * 将控件复原到原始位置(最初触发中心位置)
     */
    public void resetView() {
        // Returns the knob to the centre, dims it and zeroes the arrow rotation, then restores
        // both values to 128.
        isTouch = false;
        mMoveableCenterX = mCenterX;
        mMoveableCenterY = mCenterY;
        setMoveableCircleAlpha();
        setArrowAngle();
        posX = 128;
        posY = 128;
        invalidate();
    }

    /**
     * 设置遥杆是否处于激活状态（只有在激活的某些时候才能操作遥杆）
     */
    public void setActive(boolean isActive){
        // Only the flag changes; a knob already off centre stays there until the next touch or
        // resetView.
        this.isActive = isActive;
    }

    /**
     * 获取遥杆是否处于激活状态
     */
    public boolean isActive(){
        return isActive;
    }
}
