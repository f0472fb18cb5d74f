// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws its data: the no-data text while it has none, else the chart (subclasses),
 * the description and the legend. animateX/animateY reveal the data from left to right or from
 * the bottom up.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private String mNoDataText = "No chart data available.";
    private float mExtraBottomOffset;
    private ValueAnimator mAnimator;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        // This only stores the data and redraws. The library's setData also sets up default value
        // formatters and calls notifyDataSetChanged.
        mData = data;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** The stand-in neither zooms nor scrolls, so there is no position to keep on rotation. */
    public void setKeepPositionOnRotation(boolean keepPositionOnRotation) {
    }

    /** Extra room below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** The data is read afresh on every draw, so a changed data object only needs a redraw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, Easing.EasingOption easing, final boolean xAxis) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (xAxis) mPhaseX = (float) animation.getAnimatedValue();
                else mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is also drawn for data that has no entries. The library draws it only
        // when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float legendHeight = legendEnabled() ? dp(mLegend.getTextSize()) + dp(mLegend.getYOffset()) * 2 : 0f;
        float top = dp(10f);
        float bottom = getHeight() - dp(10f) - dp(mExtraBottomOffset);
        if (legendEnabled() && mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += legendHeight;
        else bottom -= legendHeight;
        RectF area = new RectF(getPaddingLeft() + dp(10f), top + getPaddingTop(),
                getWidth() - getPaddingRight() - dp(10f), bottom - getPaddingBottom());
        drawChart(canvas, area);
        drawDescription(canvas);
        if (legendEnabled()) drawLegend(canvas, area, legendHeight);
    }

    /** Draws axes and data inside the given area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    private boolean legendEnabled() {
        return mLegend.isEnabled() && !legendEntries().isEmpty();
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDescription.getTextColor());
        mPaint.setTextSize(dp(mDescription.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mPaint);
    }

    /** Label and colour pairs: the stacks of a stacked bar set, else one per labelled set. */
    private List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof BarDataSet && set.getColorCount() > 1 && ((BarDataSet) set).getStackLabels() != null) {
                String[] labels = ((BarDataSet) set).getStackLabels();
                for (int i = 0; i < set.getColorCount(); i++) {
                    entries.add(new Object[]{i < labels.length ? labels[i] : "", set.getColor(i), set.getForm()});
                }
            } else if (set.getLabel() != null && set.getLabel().length() > 0) {
                entries.add(new Object[]{set.getLabel(), set.getColor(), set.getForm()});
            }
        }
        return entries;
    }

    private void drawLegend(Canvas canvas, RectF area, float legendHeight) {
        List<Object[]> entries = legendEntries();
        float formSize = dp(mLegend.getFormSize());
        float space = dp(mLegend.getXEntrySpace());
        float gap = dp(5f);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0f;
        for (Object[] e : entries) {
            float w = formSize + gap + mPaint.measureText((String) e[0]);
            width = vertical ? Math.max(width, w) : width + w + space;
        }
        if (!vertical) width -= space;
        float x;
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) x = (getWidth() - width) / 2f;
        else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) x = getWidth() - width - dp(mLegend.getXOffset());
        else x = dp(mLegend.getXOffset());
        float lineHeight = Math.max(formSize, dp(mLegend.getTextSize()));
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getYOffset()) + lineHeight / 2f
                : getHeight() - dp(mLegend.getYOffset()) - legendHeight / 2f;
        float startX = x;
        for (Object[] e : entries) {
            int color = (Integer) e[1];
            Legend.LegendForm form = e[2] instanceof Legend.LegendForm ? (Legend.LegendForm) e[2] : mLegend.getForm();
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
            if (form == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2f, y, formSize / 2f, mPaint);
            } else if (form == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(dp(2f));
                canvas.drawLine(x, y, x + formSize, y, mPaint);
            } else {
                canvas.drawRect(x, y - formSize / 2f, x + formSize, y + formSize / 2f, mPaint);
            }
            mPaint.setColor(mLegend.getTextColor());
            String label = (String) e[0];
            canvas.drawText(label, x + formSize + gap, y + mPaint.getTextSize() / 3f, mPaint);
            if (vertical) {
                x = startX;
                y += lineHeight + gap;
            } else {
                x += formSize + gap + mPaint.measureText(label) + space;
            }
        }
    }
}
