/*
 * Styles a TextView as a tag. It sets a drawable background and wrap-content LinearLayout
 * parameters with a right margin, so tags placed in a row are spaced apart.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvinix.banghui.R;

public class MyTagTextView extends TextView {

    public MyTagTextView(Context context) {
        super(context);
        initView();
    }

    public MyTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_solidfff_padding15px_corner5px);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins in LayoutParams are raw pixels, so the gap does not scale with screen density.
        layoutParams.rightMargin = 10;
        setLayoutParams(layoutParams);
    }
}
