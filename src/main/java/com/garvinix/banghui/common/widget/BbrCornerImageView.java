/*
 * Clips an image view's drawing to a rectangle with rounded corners of one radius, read from the
 * styled attributes. onMeasure rebuilds the clip rectangle from the measured size, and onDraw
 * clips to it before the normal image drawing.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvinix.banghui.R;

/**
 *四角可圆角控制imageView
 */
public class BbrCornerImageView extends AppCompatImageView {

    private float width,height;

    /**
     * Read from index 0 of R.styleable.BbrCornerImageView, in pixels, and used for both corner
     * radii.
     */
    private float cornerRadius;

    private RectF rectF ;
    private Path path = new Path();

    public BbrCornerImageView(Context context) {
        this(context, null);
    }

    public BbrCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbrCornerImageView);

        if(typedArray != null) {
            cornerRadius = typedArray.getDimension(0, 0f);
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip limited to what super.onDraw draws.
        canvas.save();
        path.reset();
        // The clip covers the whole measured size and ignores padding. A radius of 0, the default,
        // gives a square clip.
        path.addRoundRect(rectF,cornerRadius,cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // rectF is first set here, so drawing depends on a measure pass having run.
        rectF = new RectF(0,0,width,height);
    }
}
