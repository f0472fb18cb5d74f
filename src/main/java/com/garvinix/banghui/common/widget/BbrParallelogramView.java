/*
 * Fills a parallelogram that spans the view's measured width and height with one colour, slanting
 * one way or the other. The constructor reads the slant direction, the horizontal offset of the
 * slanted sides and a colour resource from styled attributes. onMeasure stores the size, and
 * onDraw clips to the shape and floods it with the colour.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 平行四边形
 */
public class BbrParallelogramView extends View {
    private int width, height;
    private float malposition;//偏移距离
    private boolean leftup_to_rightdown;//true-左上到右下，false-右上到左下
    private int color;
    private Path path;

    public BbrParallelogramView(Context context) {
        this(context, null);
    }

    public BbrParallelogramView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styleable by position: index 0 is the direction (default true), 1 the offset
     * (default 0), 2 the colour resource.
     */
    public BbrParallelogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BbrParallelogramView);
        if (ta != null) {
            malposition = ta.getDimension(1, 0);
            leftup_to_rightdown = ta.getBoolean(0, true);
            // Without a colour attribute the fill falls back to R.color.colorPrimary.
            int colorid = ta.getResourceId(2, R.color.colorPrimary);
            color = ResUtil.getColor(colorid);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from affecting later drawing on this canvas.
        canvas.save();
        path.reset();
        if (leftup_to_rightdown) {
            // Example for 200 x 50 with offset 30: corners (0,0), (170,0), (200,50), (30,50).
            path.moveTo(0, 0);
            path.lineTo(width - malposition, 0);
            path.lineTo(width, height);
            path.lineTo(malposition, height);
        } else {
            // Same example mirrored: corners (30,0), (200,0), (170,50), (0,50).
            path.moveTo(malposition, 0);
            path.lineTo(width, 0);
            path.lineTo(width - malposition, height);
            path.lineTo(0, height);
        }
        path.close();
        // Clipping to the path and then drawing a colour fills just the parallelogram; an offset
        // of 0 gives a plain rectangle.
        canvas.clipPath(path);
        canvas.drawColor(color);//填充颜色
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are stored as given; onDraw builds the path from them.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
