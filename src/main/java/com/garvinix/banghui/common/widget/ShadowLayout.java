package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * A FrameLayout drawn as a white rounded card with a soft shadow. The card fills the area inside
 * the padding and the shadow spreads into the padding, so give the layout a padding of a few dp.
 */
public class ShadowLayout extends FrameLayout {

    private static final float CORNER_RADIUS_DP = 8;
    private static final float SHADOW_RADIUS_DP = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;

    public ShadowLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = CORNER_RADIUS_DP * density;
        float shadowRadius = SHADOW_RADIUS_DP * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, ResUtil.getColor(R.color.bbr_shadow));
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
