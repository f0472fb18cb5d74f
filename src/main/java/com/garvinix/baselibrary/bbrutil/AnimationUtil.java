/*
 * The two kinds keep separate state: mAnimation is filled only by the alpha or scale constructor
 * and is used through setDuration and getAnimation, while mValueAnimator is filled only by ofFloat
 * and is used by the ValueAnimator setters, start and cancel. The end and cancel listeners are
 * stored on the instance and read when an event fires, so they can be set before or after ofFloat.
 */
package com.garvinix.baselibrary.bbrutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Builds either a view Animation (alpha or scale, from the constructor) or, through ofFloat, a
 * property ObjectAnimator. Setters return this so calls can be chained.
 */
public class AnimationUtil {
    /**
     * Null after the no-argument constructor, so setDuration needs the alpha or scale constructor.
     */
    private Animation mAnimation;
    /**
     * Each ofFloat call replaces it; an earlier animator keeps its own listener and is no longer
     * cancelled here.
     */
    private ObjectAnimator mValueAnimator;
    /**
     * May stay null; the listener adapter checks before calling it.
     */
    private OnAnimatorEndListener mEndListener;
    private OnAnimatorCancelListener mCancelListener;

    /**
     * For ofFloat.
     */
    public AnimationUtil() {
    }

    /**
     * An AlphaAnimation.
     */
    public AnimationUtil(float fromAlpha, float toAlpha) {
        mAnimation = new AlphaAnimation(fromAlpha, toAlpha);
    }

    /**
     * A ScaleAnimation; the pivot types are Animation.ABSOLUTE, RELATIVE_TO_SELF or
     * RELATIVE_TO_PARENT.
     */
    public AnimationUtil(float fromX, float toX, float fromY, float toY, int pivotXType,
                         float pivotXValue, int pivotYType, float pivotYValue) {
        mAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue,
                pivotYType, pivotYValue);
    }

    /**
     * Sets the duration of the alpha or scale animation only; the ObjectAnimator uses
     * setValueAnimatorDuration.
     */
    public AnimationUtil setDuration(long durationMillis) {
        mAnimation.setDuration(durationMillis);
        return this;
    }

    public Animation getAnimation() {
        return mAnimation;
    }

    /**
     * Animates the float property propertyName of target, e.g. "x" or "alpha".
     */
    public AnimationUtil ofFloat(View target, String propertyName, float from, float to) {
        // The animator goes from the value from to the value to, for example an "alpha" property
        // from 0f to 1f.
        mValueAnimator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (mCancelListener != null) {
                    mCancelListener.onAnimatorCancel(animation);
                }
            }

            /** Also runs after a cancel, right after onAnimationCancel. */
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mEndListener != null) {
                    mEndListener.onAnimatorEnd(animation);
                }
            }
        });
        return this;
    }

    /**
     * Like the start-delay setter and startValueAnimator, this needs ofFloat to have run first.
     */
    public AnimationUtil setValueAnimatorDuration(long durationMillis) {
        mValueAnimator.setDuration(durationMillis);
        return this;
    }

    public AnimationUtil setValueAnimatorStartDelay(long delayMillis) {
        mValueAnimator.setStartDelay(delayMillis);
        return this;
    }

    public AnimationUtil setOnAnimatorEndListener(OnAnimatorEndListener listener) {
        mEndListener = listener;
        return this;
    }

    public AnimationUtil setOnAnimatorCancelListener(OnAnimatorCancelListener listener) {
        mCancelListener = listener;
        return this;
    }

    public void startValueAnimator() {
        mValueAnimator.start();
    }

    public void cancelValueAnimator() {
        // The null check lets this be called before ofFloat, for example from a teardown path,
        // without failing.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    public interface OnAnimatorEndListener {
        void onAnimatorEnd(Animator animator);
    }

    public interface OnAnimatorCancelListener {
        void onAnimatorCancel(Animator animator);
    }
}
