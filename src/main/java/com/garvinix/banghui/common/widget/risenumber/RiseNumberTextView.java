/*
 * Counts a number between two values over a fixed time. withNumber stores the end points, and each
 * call to start creates a new ValueAnimator whose updates write the current int into the text.
 * Without withNumber both values are 0, so start just shows "0".
 */
package com.garvinix.banghui.common.widget.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a whole number counting up (or down) from one value to another. Set the values with
 * withNumber, then call start.
 */
public class RiseNumberTextView extends AppCompatTextView {

    /**
     * Length of one count, in milliseconds, whatever the distance between the values.
     */
    private static final long DURATION_MS = 1000;

    private int fromNumber;
    private int toNumber;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts from 0 to number.
     */
    public RiseNumberTextView withNumber(int number) {
        return withNumber(0, number);
    }

    /**
     * Returns this so calls chain, as in withNumber(10, 50).start(). A from value larger than to
     * counts down.
     */
    public RiseNumberTextView withNumber(int from, int to) {
        this.fromNumber = from;
        this.toNumber = to;
        return this;
    }

    public void start() {
        // ofInt gives whole values only. For example, 0 to 50 over 1000 ms steps through the ints
        // on each frame, eased by the animator's default interpolator.
        ValueAnimator animator = ValueAnimator.ofInt(fromNumber, toNumber);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer, so String.valueOf shows it with no decimals.
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
