/*
 * Draws a two-ring dial: a full inner ring and an outer 225° arc, each laid over a blurred copy of
 * itself. The inner ring has a vertical gradient whose top color follows a battery level; the
 * outer arc has a sweep gradient. initView, which every constructor calls, builds the paints while
 * the width is still 0. onMeasure then sizes both ring rectangles from the measured width and
 * rebuilds both shaders. setSoc recomputes the first inner color and swaps in a new inner shader;
 * onMeasure reuses that color later, so a level set before layout is kept.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MyDashBoard extends FrameLayout {
    //设计分辨率时，外圆的真实宽度、内圆的直径、外圆的有效弧度宽度、内圆的有效弧度宽度
    private final int DESIGN_EX_WIDTH = 500;
    private final int DESIGN_INNER_WIDTH = 480;
    private final int DESIGN_EX_CIRCLE_WIDTH = 73;
    private final int DESIGN_IN_CIRCLE_WIDTH = 85;
    //设计分辨率时外圆的弧度范围
    private final float DESIGN_EX_CIRCLE_ANGLE = 225;

    //实际绘图时，宽度、高度缩放比例
    private float mWidthScale;
    private float mHeightScale;
    //实际绘图时，外圆的真实宽度、内圆的直径、外圆的有效弧度宽度、内圆的有效弧度宽度
    private float mDrawWidth;
    private float mDrawHeight;
    private float mDrawExWidth;
    private float mDrawInnerWidth;
    private float mDrawExCircleWidth;
    private float mDrawInCircleWidth;
    //外圆和内圆绘制所在的矩形
    private RectF exCircleRect;
    private RectF inCircleRect;
    //内外圆和圆环的模糊效果颜色
    private final int exBlurColor = 1296045087;
    private final int inBlurColor = -2143284193;
    //外圆投影画笔
    private Paint exBlurPaint;
    //外圆有效弧度画笔
    private Paint exCirclePaint;
    //外圆有效弧度低、中、高的颜色
    private final float[] exGradPositions = {0, 0.625f};
    private final int[] exLowSpeedColors = {0xFFB6FDAC, 0xFF0B5E6A};
    private final int[] exMidSpeedColors = {0xFFA5FCEB, 0xFF5A2E9D};
    private final int[] exHighSpeedColors = {0xFFFECD7F, 0xFFB63232};
    //内圆的投影画笔
    private Paint inBlurPaint;
    //内圆电量弧度画笔
    private Paint inCirclePaint;
    //内圆电量渐变的两个颜色
    private int[] inSocColors = {0xFF49F749, 0xFF1E5669};
    //速度值和电池值
    private float speed;
    private float soc = Float.NaN;
    //不同电量对应的颜色渐变值
    private final int COLOR_1 = 0x9A;
    private final int COLOR_2 = 0xFE;
    /**
     * Green rises over levels 0–50, since 100*value/50 is 2*value: 0 gives 0x9A (154), 25 gives
     * 204 and 50 gives 0xFE (254). Above 50 or below 0 it stays at 0xFE.
     */
    private int getG(int value) {
        if (value >= 0 && value <= 50)
            return 100 * value / 50 + COLOR_1;
        else
            return COLOR_2;
    }

    /**
     * Red mirrors getG: it stays at 0xFE up to 50, then falls by 2 per point, so 75 gives 204 and
     * 100 gives 0x9A. Values outside 0–100 give 0xFE. Together the first color runs from a red
     * tone at 0 through pale yellow at 50 to a green tone at 100.
     */
    private int getR(int value) {
        if (value >= 0 && value <= 50)
            return COLOR_2;
        else if (50 < value && value <= 100)
            return 100 * (100 - value) / 50 + COLOR_1;
        else
            return COLOR_2;
    }

    //按电量更新渐变的第一个颜色
    private void updateSocColors(int soc) {
        // Packs A, R, G and B into one int, and only inSocColors[0] changes. For example, soc 25
        // gives R 0xFE and G 0xCC, so the color is 0xFFFECC9A. 255*256*256*256 exceeds
        // Integer.MAX_VALUE and wraps in int arithmetic, but the wrapped value has the same bits
        // as 0xFF000000, so the alpha byte comes out right.
        int color;
        int r = getR(soc);
        int g = getG(soc);
        int b = 0x9A;//永远为0x9A
        int a = 0xFF;//永远为0xFF

        //公式：color = A*256*256*256+R*256*256+G*256+B;
        color = a * 256 * 256 * 256;
        int r1 = 256 * 256 * r;
        color += r1;
        int g1 = 256 * g;
        color += g1;
        color += b;

        inSocColors[0] = color;
    }

    /**
     * With both scales fixed at 1, every drawn size equals its design size. mDrawWidth is still 0
     * here, so the shaders built below are centered at 0 until onMeasure rebuilds them.
     */
    private void initView() {
        //计算宽高的缩放比例（与设计分辨率的比例）
        mWidthScale = 1F;
        mHeightScale = 1F;
        //计算实际绘图时，外圆的真实宽度、内圆的直径、外圆的有效弧度宽度、内圆的有效弧度宽度
        mDrawExWidth = DESIGN_EX_WIDTH * mWidthScale;
        mDrawInnerWidth = DESIGN_INNER_WIDTH * mWidthScale;
        mDrawExCircleWidth = DESIGN_EX_CIRCLE_WIDTH * mWidthScale;
        mDrawInCircleWidth = DESIGN_IN_CIRCLE_WIDTH * mWidthScale;
        //初始化外圈进度画笔
        exCirclePaint = new Paint();
        exCirclePaint.setStyle(Paint.Style.STROKE);//画笔样式
        exCirclePaint.setAntiAlias(true);//消除锯齿
        exCirclePaint.setStrokeWidth(mDrawExCircleWidth);//圆环宽度

        //外环渐变色
        Shader shader = new SweepGradient(mDrawWidth / 2, mDrawWidth / 2, exLowSpeedColors, exGradPositions);
        // A sweep gradient starts at 3 o'clock. Rotating the shader -90° about the center moves
        // its start to 12 o'clock, lining it up with the arc drawn from -89° in onDraw.
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, mDrawWidth / 2, mDrawWidth / 2);
        shader.setLocalMatrix(matrix);
        exCirclePaint.setShader(shader);
        //初始化内圈进度画笔
        inCirclePaint = new Paint();
        inCirclePaint.setStyle(Paint.Style.STROKE);//画笔样式
        inCirclePaint.setAntiAlias(true);//消除锯齿
        inCirclePaint.setStrokeWidth(mDrawInCircleWidth);//圆环宽度
        //内环也是渐变色
        delta_inner_circle_margin = (mDrawWidth - mDrawInnerWidth) / 2;
        // The gradient runs vertically across the inner circle's 480-px diameter, so
        // inSocColors[0] shows at the top of the ring and inSocColors[1] at the bottom.
        Shader inShader = new LinearGradient(0, delta_inner_circle_margin, 0, mDrawWidth - delta_inner_circle_margin, inSocColors, null, Shader.TileMode.MIRROR);
        inCirclePaint.setShader(inShader);
        //初始化外圈阴影画笔
        exBlurPaint = new Paint();
        exBlurPaint.setStyle(Paint.Style.STROKE);//画笔样式
        exBlurPaint.setColor(exBlurColor);//阴影颜色
        exBlurPaint.setStrokeWidth(mDrawExCircleWidth);//圆环宽度
        exBlurPaint.setMaskFilter(new BlurMaskFilter(mDrawExCircleWidth / 10, BlurMaskFilter.Blur.SOLID)); //设置模糊，NORMAL内外边框都模糊，OUTER只有外框，INNER外部部分看不见，内部和边框还是模糊
        //初始化内圈阴影画笔
        inBlurPaint = new Paint();
        inBlurPaint.setStyle(Paint.Style.STROKE);//画笔样式
        inBlurPaint.setColor(inBlurColor);//阴影颜色
        inBlurPaint.setStrokeWidth(mDrawInCircleWidth);//圆环宽度
        inBlurPaint.setMaskFilter(new BlurMaskFilter(mDrawInCircleWidth / 5, BlurMaskFilter.Blur.SOLID)); //设置模糊
        //使用软件绘制层，BlurMaskFilter才能生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public MyDashBoard(Context context) {
        super(context);
        initView();
    }

    public MyDashBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyDashBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //View真实的宽高
        mDrawWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Each ring rect is inset by the gap to its design diameter plus half its stroke, because
        // a stroke is centered on the arc path. At width 500 the outer margin is (500-500+73)/2 =
        // 36.5, which puts the stroke's outer edge at radius 250. The bottom edge subtracts the
        // same width-based margin from the height, so a non-square view gives ovals.
        mDrawHeight = MeasureSpec.getSize(heightMeasureSpec);
        //外圈有效弧度的边距
        float delta_circle_margin = (mDrawWidth - mDrawExWidth + mDrawExCircleWidth) / 2;
        //外圈有效弧度的绘图区域
        exCircleRect = new RectF(delta_circle_margin, delta_circle_margin, mDrawWidth - delta_circle_margin, mDrawHeight - delta_circle_margin);

        // The inner ring uses the same inset rule. At width 500 it is (500-480+85)/2 = 52.5,
        // putting the stroke's outer edge at radius 240.
        delta_circle_margin = (mDrawWidth - mDrawInnerWidth + mDrawInCircleWidth) / 2;
        //内圈有效弧度的绘图区域
        inCircleRect = new RectF(delta_circle_margin, delta_circle_margin, mDrawWidth - delta_circle_margin, mDrawHeight - delta_circle_margin);
        //按真实宽度重建外环和内环的渐变
        Shader shader = new SweepGradient(mDrawWidth / 2, mDrawWidth / 2, exLowSpeedColors, exGradPositions);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, mDrawWidth / 2, mDrawWidth / 2);
        shader.setLocalMatrix(matrix);
        exCirclePaint.setShader(shader);
        // Kept in a field so that setSoc can build a gradient over the same span. Width 500 gives
        // 10.
        delta_inner_circle_margin = (mDrawWidth - mDrawInnerWidth) / 2;
        Shader inShader = new LinearGradient(0, delta_inner_circle_margin, 0, mDrawWidth - delta_inner_circle_margin, inSocColors, null, Shader.TileMode.MIRROR);
        inCirclePaint.setShader(inShader);
    }

    /**
     * Draws in a fixed order, each ring's blurred copy first so the sharp gradient stroke lands on
     * top. The outer arc starts at -89°, just right of 12 o'clock, and sweeps 225° clockwise.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //内圈阴影
        canvas.drawArc(inCircleRect, 0, 360, false, inBlurPaint);
        //内圈电量
        canvas.drawArc(inCircleRect, 0, 360, false, inCirclePaint);
        //外圈阴影
        canvas.drawArc(exCircleRect, -89, DESIGN_EX_CIRCLE_ANGLE, false, exBlurPaint);
        //外圈
        canvas.drawArc(exCircleRect, -89, DESIGN_EX_CIRCLE_ANGLE, false, exCirclePaint);
    }

    /**
     * Shared by initView, onMeasure and setSoc as the top offset of the inner gradient. It is half
     * the difference between the view width and the inner diameter.
     */
    private float delta_inner_circle_margin;
    /**
     * 设置电池
     */
    public void setSoc(int soc) {
        // soc starts as NaN, which equals nothing, so the first call always applies. A repeated
        // level skips the rebuild and the redraw.
        if (this.soc != soc) {
            this.soc = soc;
            updateSocColors(soc);
            // This uses the last measured width and margin; before the first measure these are 0
            // and -240. onMeasure rebuilds this shader from the updated inSocColors in any case.
            Shader inShader = new LinearGradient(0, delta_inner_circle_margin, 0, mDrawWidth - delta_inner_circle_margin, inSocColors, null, Shader.TileMode.MIRROR);
            inCirclePaint.setShader(inShader);
            invalidate();
        }
    }
}
