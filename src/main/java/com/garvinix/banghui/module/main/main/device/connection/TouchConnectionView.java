/*
 * Builds a touch button from a layout holding a main button image, two wave images and four circle
 * images. After inflation, each circle starts an endless up-and-down drift whose distance and
 * duration come from the two maps. A press inside the main button's hit rectangle sets the
 * touching flag and, if touch animation is enabled, pulls the circles into the button's center
 * while fading them out. When each pull ends, a pulsing beat starts on the first wave, and every
 * repeat of that beat vibrates and ripples the second wave. Release or cancel sends the circles
 * back out, fades them in and restarts their drift. The registered listener is told of both edges.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.VibratorUtil;

import java.util.HashMap;
import java.util.Map;

public class TouchConnectionView extends FrameLayout {

    /**
     * Filled on the first touch event from the main button's hit rectangle. It serves both as the
     * press test and as the target center of the circle slides, which are only started from
     * onTouchEvent after it is set.
     */
    private Rect rMain;
    private ImageView ivCircle1, ivCircle2, ivCircle3, ivCircle4;
    private ImageView ivMainWave1, ivMainWave2, ivMain;
    /**
     * Set by an accepted press and cleared on release or cancel. beatAnimation reads it, so a beat
     * is never started once the finger is up.
     */
    private boolean mIsTouching;
    private OnTouchListener onTouchListener;
    private boolean mCanAnimWhenTouch;
    /**
     * Copy of mCanAnimWhenTouch taken at press time. Release only reverses the animations if the
     * press started them, even if setCanAnimWhenTouch was called in between.
     */
    private boolean mTouchAnimStarted;

    /**
     * Keyed by the four circle views. defaultFloatingAnimation unboxes the looked-up values, so it
     * must only be given one of the circles put into both maps in init.
     */
    private Map<Object, Integer> mCircleAnimationYDeltaMap = new HashMap<>();
    private Map<Object, Long> mCircleAnimationDurationMap = new HashMap<>();

    public TouchConnectionView(Context context) {
        this(context, null);
    }

    public TouchConnectionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Animation on touch is enabled by default; this is set before init runs.
     */
    public TouchConnectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCanAnimWhenTouch = true;
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then attached by addView below, so the root gets this
        // FrameLayout's default layout parameters.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_touchconnectionview, null, false);
        ivMain = FindViewUtil.findView(rootView, R.id.iv_main_button);
        ivMainWave1 = FindViewUtil.findView(rootView, R.id.iv_main_button_wave1);
        ivMainWave2 = FindViewUtil.findView(rootView, R.id.iv_main_button_wave2);
        ivCircle1 = FindViewUtil.findView(rootView, R.id.iv_circle_1);
        ivCircle2 = FindViewUtil.findView(rootView, R.id.iv_circle_2);
        ivCircle3 = FindViewUtil.findView(rootView, R.id.iv_circle_3);
        ivCircle4 = FindViewUtil.findView(rootView, R.id.iv_circle_4);

        //设置y变量方便道对应的 view
        mCircleAnimationYDeltaMap.put(ivCircle1, 40);
        mCircleAnimationYDeltaMap.put(ivCircle2, 50);
        mCircleAnimationYDeltaMap.put(ivCircle3, 30);
        mCircleAnimationYDeltaMap.put(ivCircle4, 50);

        mCircleAnimationDurationMap.put(ivCircle1, 2000L);
        mCircleAnimationDurationMap.put(ivCircle2, 3000L);
        mCircleAnimationDurationMap.put(ivCircle3, 5000L);
        mCircleAnimationDurationMap.put(ivCircle4, 3000L);

        //view 启动浮动动画
        defaultFloatingAnimation(ivCircle1);
        defaultFloatingAnimation(ivCircle2);
        defaultFloatingAnimation(ivCircle3);
        defaultFloatingAnimation(ivCircle4);
        addView(rootView);
    }

    /**
     * //view 启动浮动动画
     */
    private void defaultFloatingAnimation(View view) {
        // Moves only on Y, from 0 to the mapped delta in absolute pixels. With REVERSE and
        // INFINITE the circle bobs back and forth: the second circle moves 50 px down over 3000
        // ms, then back up over 3000 ms, without end.
        Animation animation = new TranslateAnimation
                (0, 0,
                        0, mCircleAnimationYDeltaMap.get(view)
                );

        animation.setDuration(mCircleAnimationDurationMap.get(view));
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * //当点击时  view 回到心形中显示 并 触发心形动画
     */
    private void translateToMainCenterAndHideAndBeat(final View view) {
        // Stops the drift so the pull starts from the circle's laid-out position. The deltas below
        // use getLeft/getTop, which ignore animation offsets.
        view.clearAnimation();
        // The delta is the main rectangle's center minus the circle's center. For example, with
        // rMain spanning 100..300 on X and a circle at left 20 with width 40, the X delta is 200 -
        // 40 = 160. Half the width is an integer division.
        Animation newPositionAnimation = new TranslateAnimation
                (0, (rMain.left + rMain.right) * 1.0f / 2 - (view.getLeft() + view.getWidth() / 2)
                        , 0, (rMain.top + rMain.bottom) * 1.0f / 2 - (view.getTop() + view.getHeight() / 2));
        newPositionAnimation.setDuration(500);
        Animation alphaHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaHideAnimation.setDuration(500);
        // The true argument makes both children share the set's interpolator. fillAfter keeps the
        // circle hidden at the center after the 500 ms slide.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(newPositionAnimation);
        animationSet.addAnimation(alphaHideAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This runs once for each of the four circles, so beatAnimation can be entered up
                // to four times. Each call restarts the pulse on the first wave.
                beatAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    /**
     * 心形动画
     */
    private void beatAnimation() {
        // Guards against an end callback that arrives after release. onTouchEvent clears
        // mIsTouching before it clears the animations, so the beat does not restart.
        if (!mIsTouching)
            return;

        //心形放大动画
        Animation scaleDurationAnimation = new ScaleAnimation
                (1.0f, 1.2f, 1.0f, 1.2f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );

        scaleDurationAnimation.setDuration(300);
        scaleDurationAnimation.setRepeatCount(Animation.INFINITE);
        scaleDurationAnimation.setRepeatMode(Animation.RESTART);
        scaleDurationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //触发反馈动画：震动，放大，消失
                VibratorUtil.vibrate(20);

                Animation scaleAnimation = new ScaleAnimation
                        (1.0f, 1.4f, 1.0f, 1.4f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                        );
                scaleAnimation.setDuration(300);

                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1000);

                // The set's 1000 ms fade is longer than the 300 ms pulse, so the next repeat
                // replaces this ripple before it fully fades. Without fillAfter, the wave returns
                // to normal when a set ends.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                ivMainWave2.startAnimation(animationSet);

            }
        });

        ivMainWave1.startAnimation(scaleDurationAnimation);
    }

    /**
     * 当松开手指时 view 离开心形向四周散开
     */
    private void translateFromMainCenterAndShowAndFloating(final View view) {
        // Clears whatever the circle is showing, including the hidden end state kept by fillAfter
        // from the pull.
        view.clearAnimation();

        // Mirror of the pull: the circle starts offset at the main rectangle's center and travels
        // back to offset 0 while alpha goes from 0 to 1.
        Animation newPositionAnimation = new TranslateAnimation
                (
                        (rMain.left + rMain.right) * 1.0f / 2 - (view.getLeft() + view.getWidth() / 2), 0
                        , (rMain.top + rMain.bottom) * 1.0f / 2 - (view.getTop() + view.getHeight() / 2), 0
                );
        newPositionAnimation.setDuration(500);
        Animation alphaShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaShowAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(newPositionAnimation);
        animationSet.addAnimation(alphaShowAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //view 启动浮动动画
                defaultFloatingAnimation(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    public boolean isTouching() {
        return mIsTouching;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Built once and kept. The hit rectangle is compared directly against this view's event
        // coordinates.
        if (rMain == null) {

            //触摸事件和动画都需要用到本变量，在此处初始化
            rMain = new Rect();
            ivMain.getHitRect(rMain);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the main button, or a second down while already touching, falls
                // through to the superclass.
                if (rMain.contains((int) event.getX(), (int) event.getY())) {

                    if (!mIsTouching) {
                        mIsTouching = true;

                        // Captures the current setting so the matching release knows whether to
                        // reverse the animations.
                        mTouchAnimStarted = mCanAnimWhenTouch;
                        if (mTouchAnimStarted) {
                            // All six animated views are cleared before the pull, so no drift or
                            // leftover beat keeps running underneath.
                            ivMainWave1.clearAnimation();
                            ivMainWave2.clearAnimation();
                            ivCircle1.clearAnimation();
                            ivCircle2.clearAnimation();
                            ivCircle3.clearAnimation();
                            ivCircle4.clearAnimation();

                            //view 回到心形中显示 并 触发心形动画
                            translateToMainCenterAndHideAndBeat(ivCircle1);
                            translateToMainCenterAndHideAndBeat(ivCircle2);
                            translateToMainCenterAndHideAndBeat(ivCircle3);
                            translateToMainCenterAndHideAndBeat(ivCircle4);
                        }

                        if (onTouchListener != null) {
                            onTouchListener.onActionDown();
                        }

                        // Returning true takes the gesture, so the later UP or CANCEL is delivered
                        // here.
                        return true;
                    }

                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release that follows an accepted press is handled. Any other UP or CANCEL
                // goes to the superclass.
                if (mIsTouching) {
                    // Cleared before the animations are cleared, so beatAnimation sees the
                    // release.
                    mIsTouching = false;

                    if (mTouchAnimStarted) {
                        ivMainWave1.clearAnimation();
                        ivMainWave2.clearAnimation();
                        ivCircle1.clearAnimation();
                        ivCircle2.clearAnimation();
                        ivCircle3.clearAnimation();
                        ivCircle4.clearAnimation();

                        //当松开手指时 view 离开心形向四周散开
                        translateFromMainCenterAndShowAndFloating(ivCircle1);
                        translateFromMainCenterAndShowAndFloating(ivCircle2);
                        translateFromMainCenterAndShowAndFloating(ivCircle3);
                        translateFromMainCenterAndShowAndFloating(ivCircle4);
                    }

                    if (onTouchListener != null) {
                        onTouchListener.onActionUp();
                    }

                    return true;

                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Takes effect at the next accepted press, because onTouchEvent copies it into
     * mTouchAnimStarted there.
     */
    public void setCanAnimWhenTouch(boolean canAnim) {
        mCanAnimWhenTouch = canAnim;
    }

    /**
     * Takes the nested interface type, so this overloads rather than replaces
     * View.setOnTouchListener.
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * onActionDown fires once per accepted press, and onActionUp once on its release or cancel,
     * whether or not animation is enabled.
     */
    public interface OnTouchListener {
        void onActionDown();

        void onActionUp();
    }

}
