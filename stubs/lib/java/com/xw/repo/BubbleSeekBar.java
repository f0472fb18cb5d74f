// Stand-in for BubbleSeekBar (com.xw.repo; not served by any registry) for this build.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal seek bar: a track with the part up to the thumb coloured, a round thumb, and
 * optional section marks with texts under them. The thumb follows the finger; on release the
 * bar's click listeners run first, then the listener gets getProgressOnActionUp and
 * getProgressOnFinally. setProgress reports onProgressChanged and getProgressOnFinally too.
 *
 * Layout attributes (app:, declared in res/values/attrs_settings.xml): bsb_min, bsb_max,
 * bsb_progress, bsb_section_count, bsb_show_section_text, bsb_auto_adjust_section_mark.
 */
public class BubbleSeekBar extends View {
    private float mMin = 0f;
    private float mMax = 100f;
    private float mProgress;
    private int mSectionCount = 10;
    private boolean isShowSectionText;
    private boolean isAutoAdjustSectionMark;
    private SparseArray<String> mSectionTextArray = new SparseArray<>();
    private CustomSectionTextArray mCustomSectionTextArray;
    private OnProgressChangedListener mProgressListener;
    private boolean isThumbOnDragging;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mProgress = mMin;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String value = attrs.getAttributeValue(i);
                // Attributes are read as raw strings, so a value given as a resource reference
                // would fail to parse here, unlike the library, which resolves its attributes
                // through a styled attribute array; all other bsb_ attributes, such as colours and
                // sizes, are ignored by this stub.
                switch (attrs.getAttributeName(i)) {
                    case "bsb_min":
                        mMin = Float.parseFloat(value);
                        break;
                    case "bsb_max":
                        mMax = Float.parseFloat(value);
                        break;
                    case "bsb_progress":
                        mProgress = Float.parseFloat(value);
                        break;
                    case "bsb_section_count":
                        mSectionCount = Integer.parseInt(value);
                        break;
                    case "bsb_show_section_text":
                        isShowSectionText = Boolean.parseBoolean(value);
                        break;
                    case "bsb_auto_adjust_section_mark":
                        isAutoAdjustSectionMark = Boolean.parseBoolean(value);
                        break;
                    default:
                        break;
                }
            }
        }
        mProgress = clamp(mProgress);
        fillSectionTexts();
    }

    float getMin() {
        return mMin;
    }

    float getMax() {
        return mMax;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    /** The progress to one decimal. */
    private float getProgressFloat() {
        return Math.round(mProgress * 10) / 10f;
    }

    public void setProgress(float progress) {
        mProgress = clamp(progress);
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(this, getProgress(), getProgressFloat());
            mProgressListener.getProgressOnFinally(this, getProgress(), getProgressFloat());
        }
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mProgressListener = listener;
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        mCustomSectionTextArray = customSectionTextArray;
        fillSectionTexts();
        invalidate();
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    void config(BubbleConfigBuilder builder) {
        mMin = builder.min;
        mMax = builder.max;
        mProgress = clamp(mProgress);
        fillSectionTexts();
        invalidate();
    }

    private float clamp(float progress) {
        return Math.max(mMin, Math.min(mMax, progress));
    }

    /** Each mark's text is its value, unless the custom section text array replaces it. */
    private void fillSectionTexts() {
        mSectionTextArray = new SparseArray<>();
        for (int i = 0; i <= mSectionCount; i++) {
            float value = mMin + (mMax - mMin) * i / mSectionCount;
            mSectionTextArray.put(i, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }
        if (mCustomSectionTextArray != null) {
            mSectionTextArray = mCustomSectionTextArray.onCustomize(mSectionCount, mSectionTextArray);
            isShowSectionText = true;
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbRadius() {
        // Fixed at 8 dp in this stub, whereas the library takes the thumb radius from its
        // attributes.
        return 8 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + (isShowSectionText ? 16 * mDensity : 0)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) (200 * mDensity), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float cy = getPaddingTop() + thumbRadius();
        float thumbX = mMax > mMin ? left + (right - left) * (mProgress - mMin) / (mMax - mMin) : left;

        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbX, cy, right, cy, mPaint);
        mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(left, cy, thumbX, cy, mPaint);

        if (isShowSectionText && mSectionCount > 0) {
            mPaint.setTextSize(11 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i <= mSectionCount; i++) {
                float x = left + (right - left) * i / mSectionCount;
                mPaint.setColor(Color.GRAY);
                canvas.drawCircle(x, cy, 2 * mDensity, mPaint);
                String text = mSectionTextArray.get(i);
                if (text != null) {
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawText(text, x, cy + thumbRadius() + 12 * mDensity, mPaint);
                }
            }
        }

        mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // Dragging only enlarges the thumb here: this stub draws no progress bubble, while the
        // library shows one above the thumb as it is dragged.
        canvas.drawCircle(thumbX, cy, isThumbOnDragging ? thumbRadius() * 1.3f : thumbRadius(), mPaint);
    }

    private float progressAt(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return mProgress;
        }
        return clamp(mMin + (mMax - mMin) * (x - left) / (right - left));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                isThumbOnDragging = true;
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                mProgress = progressAt(event.getX());
                if (mProgressListener != null) {
                    mProgressListener.onProgressChanged(this, getProgress(), getProgressFloat());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                isThumbOnDragging = false;
                if (isAutoAdjustSectionMark && mSectionCount > 0) {
                    float step = (mMax - mMin) / mSectionCount;
                    // Snaps at once to the nearest mark, e.g. min 0, max 100 and 10 sections give
                    // a step of 10, and progress 47 becomes round(4.7) * 10 = 50; the library
                    // animates the thumb to the mark instead.
                    mProgress = clamp(mMin + Math.round((mProgress - mMin) / step) * step);
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                if (mProgressListener != null) {
                    mProgressListener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                }
                if (mProgressListener != null) {
                    mProgressListener.getProgressOnFinally(this, getProgress(), getProgressFloat());
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    /** Empty bodies, for listeners that need only some of the callbacks. */
    public static abstract class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }
    }

    /** Replaces the texts of the section marks, by mark index 0..sectionCount. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}
