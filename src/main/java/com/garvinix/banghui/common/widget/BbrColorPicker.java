/*
 * Draws a colour ring with a sweep gradient, a white ball on the ring at a chosen angle, and a
 * centre disc filled with the selected colour. A touch sets the ball's angle from the touch point.
 * A task posted to the main looper then turns that angle into a colour by blending the two
 * gradient stops around it, and reports the colour to the listener. setSelectedColor runs the
 * other way and places the ball for a given colour. mBallDegree and mSelectedColor are shared by
 * touch handling, the posted tasks and onDraw.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.garvinix.baselibrary.bbrutil.ColorGeneUtil;

/**
 * 环形调色板
 */
public class BbrColorPicker extends View {

    /**
     * Set by setParentView. It must be a ScrollView, because dispatchTouchEvent casts it on every
     * touch.
     */
    private View mParentView;
    private int mDrawWidth, mDrawHeight;
    /**
     * The ring, ball and centre disc are all sized from this shorter side.
     */
    private int mDrawArea;//调色板的宽和高相对短的
    private int mCenterX, mCenterY;
    private float mRingWidth;//调色环的宽度
    private float mSelectedColorCircleMargin;

    // 指针小圆球颜色是白色
    private float mBallDegree;//小球的角度

    private Paint mRingPaint;
    private Paint mBallPaint;
    private Paint mSelectedPaint;//选中的颜色

    private Handler mSelectColorHandler;

    /**
     * Seven stops placed 60 degrees apart by mColorPos. CYAN opens and closes the list, so the
     * ring has no seam at 0 degrees. Both arrays must keep the same length, since SweepGradient
     * pairs them by index and the lookups walk segment i to i+1.
     */
    private int[] mColors = new int[] {
            Color.CYAN,  Color.BLUE, Color.MAGENTA, Color.RED,  Color.YELLOW, Color.GREEN, Color.CYAN
    };
    private float[] mColorPos = new float[] {
            0, 1/6f, 2/6f, .5f, 4/6f, 5/6f, 1
    };
    /**
     * Starts as CYAN until a touch or setSelectedColor changes it.
     */
    private int mSelectedColor = mColors[0];

    private final float DESIGN_RING_WIDTH_PERCENTAGE = 0.11111111f;// 设计时，调色环宽是高度的几分之一
    private final float DESIGN_SELECTED_COLOR_CIRCLE_MARGIN_PERCENTAGE = 0.05f;// 中心圆与调色环之间的间距

    public BbrColorPicker(Context context) {
        this(context, null);
    }

    public BbrColorPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrColorPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStyle(Paint.Style.STROKE);

        mBallPaint = new Paint();
        mBallPaint.setAntiAlias(true);
        mBallPaint.setColor(Color.WHITE);

        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(true);

        // Colour lookup runs on the main looper after the touch event returns. For ACTION_UP,
        // onColorPickedEnd is posted after it, so it follows the last onColorPicked.
        mSelectColorHandler = new Handler(context.getMainLooper());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mParentView != null){
            // 阻止外层ScrollView拦截滑动，触摸事件仍交给本控件处理
            ((ScrollView)mParentView).requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with a 360 pixel shorter side: the ring width is 40 and its radius 160, so the
        // outer edge sits at 180. The ball has radius 20 and the margin is 18. The centre disc
        // gets (360 - 80 - 36) / 2 = 122, leaving an 18 pixel gap inside the ring's inner edge at
        // 140.
        float radius = (mDrawArea - mRingWidth) / 2f;//调色环内圈平均半径
        canvas.drawCircle(mCenterX, mCenterY, radius, mRingPaint);

        Matrix matrix = canvas.getMatrix();
        // Rotating about the centre moves the ball, drawn at the ring's 3 o'clock point, to
        // mBallDegree.
        matrix.postRotate(mBallDegree, mCenterX, mCenterY);// 顺时针旋转
        canvas.setMatrix(matrix);
        canvas.drawCircle(mCenterX + radius, mCenterY, mRingWidth / 2f, mBallPaint);
        // The centre disc is drawn under the same rotation. This leaves it in place, because it is
        // centred on the pivot.
        canvas.setMatrix(matrix);

        mSelectedPaint.setColor(mSelectedColor);
        float selectedRadius = (mDrawArea - mRingWidth * 2 - mSelectedColorCircleMargin * 2) / 2;// 中心圆内圈平均半径
        canvas.drawCircle(mCenterX, mCenterY, selectedRadius, mSelectedPaint);

        invalidate();//持续重绘
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);
        mDrawArea = mDrawWidth < mDrawHeight ? mDrawWidth : mDrawHeight;
        mCenterX = mDrawWidth / 2;
        mCenterY = mDrawHeight / 2;

        mRingWidth = mDrawArea * DESIGN_RING_WIDTH_PERCENTAGE;
        mSelectedColorCircleMargin = mDrawArea * DESIGN_SELECTED_COLOR_CIRCLE_MARGIN_PERCENTAGE;
        mRingPaint.setStrokeWidth(mRingWidth);
        // The gradient starts at 3 o'clock and runs clockwise, the same origin and direction as
        // mBallDegree, so the colour under the ball matches the lookup. It is rebuilt on each
        // measure so it follows the current centre.
        SweepGradient gradient = new SweepGradient(mCenterX, mCenterY, mColors, mColorPos);
        mRingPaint.setShader(gradient);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The start is reported at once, before the posted colour lookup for this same event.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mOnColorPickedListener != null) {
            mOnColorPickedListener.onColorPickedStart();
        }

        float dx = event.getX()-mCenterX;
        float dy = event.getY()-mCenterY;

        // Screen y grows downward, so atan2 gives angles clockwise from 3 o'clock. A touch
        // straight below the centre gives 90, and one straight above gives -90, which is shifted
        // to 270. Touches inside or outside the ring both set the angle.
        mBallDegree = (float) (Math.atan2(dy, dx) * 180f /Math.PI);
        if (mBallDegree < 0){
            mBallDegree += 360f;
        }

        mSelectColorHandler.post(new Runnable() {
            @Override
            public void run() {
                // The first segment whose range holds the angle is used. 90 degrees falls in
                // 60..120 and mixes BLUE and MAGENTA at 0.5. An angle of exactly 0 falls in the
                // first segment.
                for (int i=0; i<(mColorPos.length - 1); i++){
                    float startDegree = 360f * mColorPos[i];
                    float endDegree = 360f * mColorPos[i+1];
                    if (startDegree <= mBallDegree && mBallDegree <= endDegree){
                        float radio = (mBallDegree-startDegree) / (endDegree-startDegree);
                        mSelectedColor = ColorGeneUtil.getColorFrom(mColors[i], mColors[i+1], radio);
                        if (mOnColorPickedListener != null) {
                            mOnColorPickedListener.onColorPicked(mSelectedColor);
                        }
                        break;
                    }
                }
            }
        });

        if (event.getAction() == MotionEvent.ACTION_UP && mOnColorPickedListener != null) {
            mSelectColorHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnColorPickedListener != null) {
                        mOnColorPickedListener.onColorPickedEnd();
                    }
                }
            });
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnColorPickedListener(OnColorPickedListener onColorPickedListener) {
        mOnColorPickedListener = onColorPickedListener;
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);

        void onColorPickedStart();

        void onColorPickedEnd();
    }

    private OnColorPickedListener mOnColorPickedListener;

    public void setParentView(View parentView) {
        mParentView = parentView;
    }

    /**
     * Sets the colour at once, then looks for the ball position in the first segment whose two end
     * stops bracket the colour on red, green and blue. For BLUE, that is the CYAN to BLUE segment.
     * A colour that fits no segment, such as a mid grey, leaves the ball where it was. Listeners
     * are not called.
     */
    public void setSelectedColor(int color) {
        mSelectedColor = color;

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        for (int i=0; i<(mColorPos.length - 1); i++){
            int startColor = mColors[i];
            int redStart = Color.red(startColor);
            int greenStart = Color.green(startColor);
            int blueStart = Color.blue(startColor);

            int endColor = mColors[i+1];
            int redEnd = Color.red(endColor);
            int greenEnd = Color.green(endColor);
            int blueEnd = Color.blue(endColor);

            if (!((redStart <= red && red <= redEnd) || (redEnd <= red && red <= redStart))) {
                continue;
            }

            if (!((greenStart <= green && green <= greenEnd) || (greenEnd <= green && green <= greenStart))) {
                continue;
            }

            if (!((blueStart <= blue && blue <= blueEnd) || (blueEnd <= blue && blue <= blueStart))) {
                continue;
            }

            float relationRadio = 0.0f;
            int pickColor = 0;
            int pickColorMin = 0;
            int pickColorMax = 0;
            // The first channel that changes across the segment drives the ratio. In CYAN to BLUE,
            // only green changes, from 255 down to 0.
            if (redStart != redEnd) {
                pickColor = red;
                pickColorMin = redStart;
                pickColorMax = redEnd;
            }else if (greenStart != greenEnd) {
                pickColor = green;
                pickColorMin = greenStart;
                pickColorMax = greenEnd;
            }else if (blueStart != blueEnd) {
                pickColor = blue;
                pickColorMin = blueStart;
                pickColorMax = blueEnd;
            }

            relationRadio = ColorGeneUtil.getRadioOfColorBetween(pickColorMin, pickColor, pickColorMax);
            float startDegree = 360.0f * mColorPos[i];
            float endDegree = 360.0f * mColorPos[i+1];
            // The ratio times the segment's 60 degree span is added to its start angle, plus half
            // a degree.
            mBallDegree = startDegree + (((endDegree - startDegree) * relationRadio) + 0.5f);
            break;
        }
    }
}
