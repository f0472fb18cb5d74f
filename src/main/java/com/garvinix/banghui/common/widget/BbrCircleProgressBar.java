/*
 * Draws a circular progress ring around a centred icon inside a FrameLayout, and can run the ring
 * from empty to full over a set time. init reads the styled attributes, adds the icon child and
 * sets up two stroke paints. onMeasure fits the ring's bounds, and onDraw paints a full background
 * ring under a progress arc. start builds a linear ValueAnimator whose frames write the shared
 * progress field, redraw, and post a message that reports progress and elapsed time through the
 * Callback. The end of a run stops the icon shake and fires onDurationEnd, while stop cancels a
 * run without any end callback.
 */
package com.garvinix.banghui.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

/**
 * 环形进度条
 */
public class BbrCircleProgressBar extends FrameLayout {

    /**
     * Set through setCallback. Each call site checks for null first, so the view works without a
     * callback.
     */
    public interface Callback {

        /**
         * 当进度发生变化时由系统自动调用
         * @param progress 占总时长的比例
         * @param millisecond 经过的时间
         */
        void onProgressUpdated(float progress, float millisecond);

        /**
         * 点击此进度条时应该会触发的事件
         */
        void onClickProgressBar();

        /**
         * 进度条的进度到100时应触发的事件
         */
        void onDurationEnd();
    }


    private ImageView ivIcon;

    // 环形进度条
    private float circleStrokeWidth;
    /**
     * Duration of the latest start run, used to turn the progress fraction into elapsed
     * milliseconds.
     */
    private long durationMillisec;
    private float centerX;
    private float centerY;
    /**
     * Fraction drawn by onDraw, written both by setProgress and by each animation frame.
     */
    private float progress;
    private Paint paint = new Paint();
    private Paint backPaint = new Paint();
    private RectF rectF = new RectF();
    private int blurRadius;//阴影范围

    /**
     * When true, the icon rocks back and forth while a timed run plays.
     */
    private boolean isImgShake;

    private ValueAnimator valueAnimator;
    private Animator.AnimatorListener animatorListener;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    public BbrCircleProgressBar(Context context) {
        this(context, null);
    }

    public BbrCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbrCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化
        init(attrs);
    }

    private void init(AttributeSet attrs){
        // Values are read by position in the R.styleable.BbrCircleProgressBar array, so the
        // indices below must match that array's order. Dimension defaults are raw pixels.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BbrCircleProgressBar);

        int iconWidth = 0;
        int iconHeight = 0;
        // -1 means no image is given, and the icon then stays empty.
        int imgId = -1;
        int progressColor = 0;
        int backColor = 0;

        if(typedArray != null) {
            circleStrokeWidth = typedArray.getDimension(3, 5f);
            iconWidth = (int) typedArray.getDimension(7, 30f);
            iconHeight = (int) typedArray.getDimension(4, 30f);
            imgId = typedArray.getResourceId(6, -1);
            progressColor = ResUtil.getColor(typedArray.getResourceId(2, R.color.colorPrimary));
            backColor = ResUtil.getColor(typedArray.getResourceId(0, R.color.bbr_background));
            isImgShake = typedArray.getBoolean(5,false);
            blurRadius =(int) typedArray.getDimension(1, 10f);
            typedArray.recycle();
        }


        // 是否支持绘制
        setWillNotDraw(false);

        // 初始化FrameLayout中的子控件图片
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The icon keeps the fixed size from the attributes, 30 by 30 pixels by default, instead
        // of filling the frame.
        params.width = iconWidth;
        params.height = iconHeight;
        params.gravity = Gravity.CENTER;

        ivIcon = new ImageView(getContext());
        if(imgId != -1)
            ivIcon.setImageResource(imgId);
        // A non-clickable icon does not consume taps, so they reach the frame's click listener.
        ivIcon.setClickable(false);
        addView(ivIcon, params);

        // 初始化环形进度条
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleStrokeWidth);
        paint.setColor(progressColor);
        if (blurRadius > 0) {
            //必须关闭硬件加速
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(circleStrokeWidth);
        backPaint.setColor(backColor);

        // 设置父控件点击事件触发，代替进度条点击事件触发
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setCallback may be called after the view
                // is built.
                if(callback != null) callback.onClickProgressBar();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise. Progress 0.25 sweeps 90
        // degrees to the right-hand side. The value is not clamped.
        canvas.drawArc(rectF, -90, 360 * progress, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        centerX = width/2f;
        centerY = height/2f;

        // The ring shrinks by the stroke width and twice the blur radius, so the stroke and the glow
        // stay inside the view. For a 200x160 spec with stroke 5 and blur 10, the diameter is 135
        // around (100, 80). Spec sizes are used, so under wrap_content this is the offered size.
        float diameter = Math.min(width, height)- circleStrokeWidth-2*blurRadius;
        rectF.left = centerX - diameter / 2;
        rectF.top = centerY - diameter / 2;
        rectF.right = rectF.left + diameter;
        rectF.bottom = rectF.top + diameter;
    }

    /**
     * Shared by the click listener, the animator's end listener and the handler. While it is null,
     * those events are dropped.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 设置进度
     * @param progress
     */
    public void setProgress(float progress) {
        // A running animation overwrites this value on its next frame.
        this.progress = progress;
        invalidate();
    }

    /**
     * 播放一次进度动画，可使用stop()方法提前停止它
     * @param millisecond 动画播放时长
     */
    public void start(final int millisecond){
        // Stored first, so progress reports for the new run multiply by this duration.
        durationMillisec = millisecond;

        // Any earlier run is cancelled first, so only one animator drives progress.
        stop();

        // A single float animated up to 1 with a linear interpolator, so progress grows evenly
        // over the duration.
        valueAnimator = ValueAnimator.ofFloat(1);
        valueAnimator.setDuration(durationMillisec);
        valueAnimator.setInterpolator(new LinearInterpolator());
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
                // Reporting goes through the handler, so onProgressUpdated runs after this frame
                // and reads progress as it stands then. With a 3000 ms duration and progress 0.4,
                // it reports 1200 ms.
                progressHandler.sendEmptyMessage(0);
            }
        };
        valueAnimator.addUpdateListener(animatorUpdateListener);

        animatorListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // Ends the shake started below. When there is no shake, this has nothing to clear.
                ivIcon.clearAnimation();

                // Only reached when a run finishes on its own, because stop removes this listener
                // before cancelling.
                if(callback != null) callback.onDurationEnd();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        };
        valueAnimator.addListener(animatorListener);

        valueAnimator.start();
        if(isImgShake){
            ivIcon.clearAnimation();

            // Rocks the icon between -10 and 10 degrees about its centre, 80 ms each way,
            // repeating until onAnimationEnd clears it.
            RotateAnimation rotateAnimation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(80);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            ivIcon.startAnimation(rotateAnimation);
        }
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also calls onAnimationEnd.
     * As a result, a stopped run never reports onDurationEnd. The ring keeps its last progress.
     */
    public void stop(){
        LogUtil.logIDebug("lbf200804,pb->stop1");
        if(valueAnimator != null){
            LogUtil.logIDebug("lbf200804,pb->stop2");
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * Bound to the looper of the thread that builds the view. Message 0 is the progress report
     * posted from each animation frame.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 0:
                    if(callback != null) callback.onProgressUpdated(progress, progress * durationMillisec);
                    break;
            }
            return false;
        }
    });
}
