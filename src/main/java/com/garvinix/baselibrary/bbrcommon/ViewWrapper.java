package com.garvinix.baselibrary.bbrcommon;

import android.view.View;

/**
 * Gives a view a "width" property for ObjectAnimator: the width is read from and written to the
 * view's layout params, so the view is laid out again at each step.
 */
public class ViewWrapper {

    private final View mTarget;

    public ViewWrapper(View target) {
        mTarget = target;
    }

    public int getWidth() {
        return mTarget.getLayoutParams().width;
    }

    public void setWidth(int width) {
        mTarget.getLayoutParams().width = width;
        mTarget.requestLayout();
    }
}
