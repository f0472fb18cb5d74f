/*
 * Reports touch presses and releases to an optional listener and then lets the normal button
 * handling run. Because the listener sees DOWN, and then UP or CANCEL, before the superclass,
 * clicks, pressed state and the return value stay those of a plain AppCompatButton.
 */
package com.garvinix.banghui.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that reports being pressed and released, for controls that act while held down. A
 * cancelled touch counts as a release.
 */
public class TouchButton extends AppCompatButton {

    private OnTouchButtonListener onTouchButtonListener;

    public TouchButton(Context context) {
        super(context);
    }

    public TouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchButtonListener(OnTouchButtonListener listener) {
        this.onTouchButtonListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, every event goes straight to the superclass.
        if (onTouchButtonListener != null) {
            // Masked actions are compared, so multi-touch pointer events and ACTION_MOVE match no
            // case and are ignored.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchButtonListener.onActionDown(this);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onTouchButtonListener.onActionUp(this);
                    break;
            }
        }
        // The superclass result is returned so the button still takes the gesture and fires
        // ordinary clicks.
        return super.onTouchEvent(event);
    }

    public interface OnTouchButtonListener {
        void onActionDown(TouchButton button);

        void onActionUp(TouchButton button);
    }
}
