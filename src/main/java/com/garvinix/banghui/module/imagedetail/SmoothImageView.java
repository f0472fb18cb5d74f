package com.garvinix.banghui.module.imagedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that grows out of the spot where the image was shown before (transformIn, from
 * the original info) and shrinks back into a spot (transformOut, to the end info). Each info is a
 * width, a height and the left/top position on screen, in px. The listener is told when a
 * transform ends: STATE_TRANSFORM_IN (1) or STATE_TRANSFORM_OUT (2).
 */
public class SmoothImageView extends AppCompatImageView {

    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;

    private static final long DURATION = 300;

    private final int[] originalInfo = new int[4];
    private final int[] endInfo = new int[4];
    private TransformListener transformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOriginalInfo(int width, int height, int left, int top) {
        set(originalInfo, width, height, left, top);
    }

    public void setEndInfo(int width, int height, int left, int top) {
        set(endInfo, width, height, left, top);
    }

    private static void set(int[] info, int width, int height, int left, int top) {
        info[0] = width;
        info[1] = height;
        info[2] = left;
        info[3] = top;
    }

    public void setOnTransformListener(TransformListener listener) {
        this.transformListener = listener;
    }

    public void transformIn() {
        animate(originalInfo, 0f, 1f, STATE_TRANSFORM_IN);
    }

    public void transformOut() {
        animate(endInfo, 1f, 0f, STATE_TRANSFORM_OUT);
    }

    /**
     * Runs progress from..to, where 0 shows the view shrunk into info and 1 at its own size and
     * place. Nothing moves while the view has no size yet; the listener is told at the end either
     * way.
     */
    private void animate(final int[] info, float from, float to, final int state) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply(info, (Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (transformListener != null) {
                    transformListener.onTransformComplete(state);
                }
            }
        });
        animator.start();
    }

    private void apply(int[] info, float progress) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || info[0] <= 0 || info[1] <= 0) {
            return;
        }
        int[] onScreen = new int[2];
        getLocationOnScreen(onScreen);
        setPivotX(0);
        setPivotY(0);
        setScaleX(lerp(info[0] / (float) width, 1f, progress));
        setScaleY(lerp(info[1] / (float) height, 1f, progress));
        setTranslationX(lerp(info[2] - (onScreen[0] - getTranslationX()), 0f, progress));
        setTranslationY(lerp(info[3] - (onScreen[1] - getTranslationY()), 0f, progress));
    }

    private static float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    public interface TransformListener {
        void onTransformComplete(int mode);
    }
}
