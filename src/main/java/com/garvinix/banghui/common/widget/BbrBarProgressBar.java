/*
 * Draws a row of equal bars from the left edge, one for each unit of the current value, sized so
 * that maxValue bars with the gaps around them span the view's width. Sizes are computed in
 * onMeasure from maxValue, so setMaxValue must come before measuring, while update only changes
 * the count and redraws.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class BbrBarProgressBar extends View {

    private float width;
    private float height;
    private float barWidth;
    private int barColor;
    private Paint paint = new Paint();
    /**
     * Share of the gap in one gap-plus-bar pair, from the styleable attribute at index 1 with 0.5
     * as default.
     */
    private float barIntervalPercent;
    private float barInterval;
    private int maxValue;
    private int currentValue;

    public BbrBarProgressBar(Context context) {
        this(context, null);
    }

    public BbrBarProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrBarProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 holds the bar colour resource, defaulting to colorPrimary, which is resolved to
        // a colour below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbrBarProgressBar);
        if (typedArray != null) {
            this.barIntervalPercent = typedArray.getFloat(1, 0.5f);
            this.barColor = typedArray.getResourceId(0, R.color.colorPrimary);
            typedArray.recycle();
        }
        paint.setAntiAlias(true);
        paint.setColor(ResUtil.getColor(barColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < currentValue; i++) {
            // Every bar is preceded by a gap, so bar i starts after i + 1 gaps and i bars.
            float left = barInterval * (i + 1) + barWidth * i;
            canvas.drawRect(
                    left,
                    0,
                    left + barWidth,
                    this.height,
                    paint
            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        LogUtil.logIDebug("dbg200803->w:" + width + "->h:" + height);
        // With no gaps the bars split the width evenly.
        if (barIntervalPercent == 0.0f) {
            barInterval = 0.0f;
            barWidth = width / maxValue;
        } else {
            // Width fits maxValue + 1 gaps and maxValue bars; width 1000, max 10 and 0.5 give gap
            // = 1000 / 21 ≈ 47.6 and an equal bar width.
            barInterval = width / (maxValue / barIntervalPercent + 1);
            barWidth = barInterval * (1 - barIntervalPercent) / barIntervalPercent;
        }
        LogUtil.logIDebug("dbg200803->barWidth:" + barWidth);
    }

    /**
     * Neither invalidates nor requests layout, so a new value affects bar sizes only at the next
     * measure.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void update(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }
}
