/*
 * An ImageView that, on every layout pass, either tints its image with a color resource or
 * replaces its image with a lightly blurred copy, the blur happening once only. setType and
 * setColor choose the mode and color for the next layout; they do not request one.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class MyColorFilterImageView extends AppCompatImageView {
    public static final int TYPE_COLORFILTER = 1000;
    public static final int TYPE_BLUR = 1001;
    private int type = TYPE_COLORFILTER;
    private int colorResId = R.color.bbr_imgcolorfilter;
    /**
     * Set after the first blur so later layout passes do not blur the already blurred bitmap
     * again.
     */
    private boolean blured = false;

    public MyColorFilterImageView(Context context) {
        super(context);
    }

    public MyColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 使用RenderScript进行模糊效果处理
     */
    private Bitmap blur(Bitmap bitmap) {
        // The source is read into the input allocation and the result is copied into this mutable
        // copy, so the original bitmap is left unchanged.
        Bitmap outputBitmap = bitmap.copy(bitmap.getConfig(), true);
        final RenderScript renderScript = RenderScript.create(getContext());
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
        ScriptIntrinsicBlur theIntrinsic  = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // A radius of 1 pixel gives only a slight softening; the intrinsic accepts radii above 0
        // up to 25.
        theIntrinsic.setRadius(1f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // Every RenderScript object is destroyed after each call, because a new context is created
        // for each blur.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        renderScript.destroy();
        return outputBitmap;
    }

    private void initView() {
        if (type == TYPE_COLORFILTER) {
            // SRC_OVER draws the color over the image, so a translucent color dims it and an
            // opaque one covers it.
            setColorFilter(ResUtil.getColor(colorResId), PorterDuff.Mode.SRC_OVER);
        } else if (type == TYPE_BLUR && !blured) {
            // Requires the current drawable to be a BitmapDrawable; any other drawable type throws
            // ClassCastException.
            setImageBitmap(blur(((BitmapDrawable) getDrawable()).getBitmap()));
            blured = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after the superclass layout, so the chosen mode is applied each time layout
        // completes.
        super.onLayout(changed, left, top, right, bottom);
        initView();
    }

    public MyColorFilterImageView setColor(int colorResId) {
        this.colorResId = colorResId;
        return this;
    }

    /**
     * Chainable setters; a new type or color takes effect at the next layout.
     */
    public MyColorFilterImageView setType(int type) {
        this.type = type;
        return this;
    }
}
