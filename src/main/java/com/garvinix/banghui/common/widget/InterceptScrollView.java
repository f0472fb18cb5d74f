/*
 * A ScrollView that takes a gesture over from its children once the finger has moved vertically
 * more than the system touch slop since it went down. The down position is recorded at
 * ACTION_DOWN, and each later move is compared against it.
 */
package com.garvinix.banghui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {
    private int slop; // 手指开始移动的临界值
    private int touch;

    public InterceptScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    // 设置手指开始移动的临界值
    private void setSlop(Context context) {
        ViewConfiguration conf = ViewConfiguration.get(context);
        slop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so the start point is not shifted by this view's own
                // scrolling.
                touch = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 竖直移动距离超过slop时拦截事件
                if (Math.abs((int) ev.getRawY() - touch) > slop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
