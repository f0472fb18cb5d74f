/*
 * Fills the area under one or more sine-like waves built from quadratic curves, optionally with a
 * solid-style blur around the edge. Wavelength, amplitude and shift are ratios of the view width
 * or height, and the level is a ratio of the height. They are read from XML attributes in the
 * constructor or set later. calcParam turns the ratios into pixels using the size stored by
 * onMeasure and refreshes the paint, while onDraw only builds and fills the path from those pixel
 * values. Each setter recomputes and redraws only when its value actually changes.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 一个Wave，但可以没有浪花
 */
public class BbrWaveView extends android.view.View {
    private float width, height;
    private float mWaveLength;
    private float mWaveAmp;
    /**
     * Baseline of the wave, measured up from the bottom edge, in pixels.
     */
    private float mWaveLevel;
    private float mWaveShift;
    private float mWaveLengthRatio = 1.0f;
    private float mWaveAmpRatio = 0.5f;
    private float mWaveLevelRatio = 0.5f;
    private float mWaveShiftRatio = 0f;
    private int color, blurRadius;
    private Path path = new Path();
    private Paint paint = new Paint();

    public BbrWaveView(Context context) {
        this(context, null);
    }

    public BbrWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index. The ratio defaults here equal the field
        // initializers, so an absent attribute leaves the same value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbrWaveView);
        if (a != null) {
            mWaveLengthRatio = a.getFloat(3, 1f);
            mWaveAmpRatio = a.getFloat(0, 0.5f);
            mWaveLevelRatio = a.getFloat(4, 0.5f);
            mWaveShiftRatio = a.getFloat(5, 0f);
            color = ResUtil.getColor(a.getResourceId(2, R.color.colorPrimary));
            // The blur radius falls back to 15 when the attribute is absent.
            blurRadius = (int)a.getDimension(1, 15);
            a.recycle();
        }
    }

    private void calcParam() {
        mWaveLength = width * mWaveLengthRatio;
        mWaveAmp = height * mWaveAmpRatio;
        mWaveLevel = height * mWaveLevelRatio;
        mWaveShift = width * mWaveShiftRatio;
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A radius of 0 removes the blur filter instead of building one with a zero radius.
        paint.setMaskFilter(blurRadius != 0 ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID) : null);
        // Blur mask filters are not drawn under hardware acceleration, so the view is switched to
        // a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画水波
        canvas.save();
        // Shifting the canvas moves the whole wave sideways; a positive shift pushes it right and
        // leaves a strip on the left unfilled.
        canvas.translate(mWaveShift, 0);
        path.reset();
        //移动到左端开始
        path.moveTo(0, height - mWaveLevel);

        // Counts enough whole wavelengths to reach the right edge after the shift. Width 300 with
        // length ratio 1 gives one loop; a shift ratio of -0.5, which is a shift of -150, gives
        // ceil(450/300) = 2.
        int waveLoopCount = (int) Math.ceil((width - mWaveShift) / mWaveLength);

        for (int i = 0; i < waveLoopCount; i++) {
            //二次贝塞尔来画一个波
            path.quadTo(mWaveLength / 4 + i * mWaveLength, height - mWaveLevel + mWaveAmp, mWaveLength / 2 + i * mWaveLength, height - mWaveLevel);
            path.quadTo(mWaveLength * 3 / 4 + i * mWaveLength, height - mWaveLevel - mWaveAmp, mWaveLength * 1 + i * mWaveLength, height - mWaveLevel);
        }
        //闭合浪要用到的矩形区域
        path.lineTo(waveLoopCount * mWaveLength, height);
        path.lineTo(0, height);
        path.close();
        //画浪和矩形
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs, and every ratio is recomputed against them.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        calcParam();
    }

    public void setBlurRadius(int radius) {
        // Equal values are skipped, so repeated calls with the same value cost nothing.
        if (blurRadius != radius) {
            blurRadius = radius;
            calcParam();
            invalidate();
        }
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            calcParam();
            invalidate();
        }
    }

    public void setWaveAmpRatio(float mWaveAmpRatio) {
        if (this.mWaveAmpRatio != mWaveAmpRatio) {
            this.mWaveAmpRatio = mWaveAmpRatio;
            calcParam();
            invalidate();
        }
    }

    public void setWaveLengthRatio(float mWaveLengthRatio) {
        if (this.mWaveLengthRatio != mWaveLengthRatio) {
            this.mWaveLengthRatio = mWaveLengthRatio;
            calcParam();
            invalidate();
        }
    }

    public void setWaveLevelRatio(float mWaveLevelRatio) {
        if (this.mWaveLevelRatio != mWaveLevelRatio) {
            this.mWaveLevelRatio = mWaveLevelRatio;
            calcParam();
            invalidate();
        }
    }

    public void setWaveShiftRatio(float mWaveShiftRatio) {
        if (this.mWaveShiftRatio != mWaveShiftRatio) {
            this.mWaveShiftRatio = mWaveShiftRatio;
            calcParam();
            invalidate();
        }
    }
}
