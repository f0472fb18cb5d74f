// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A chart on x and y axes: the data's x range (plus half a bar on each side for bars) and each
 * y axis's range (fixed minimum/maximum, else the data's, with room above and below) are scaled
 * into the area left by the axis labels. Lines, bars and bubbles are drawn plainly; there is no
 * touch, zoom or highlight.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground;
    private final Path mPath = new Path();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The stand-in does not scale by touch, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The whole x range is always visible, so the y range already follows all the data. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** The stand-in never zooms, so the chart always fits the screen. */
    public void fitScreen() {
    }

    /** {min, max} of one y axis. */
    private float[] yRange(YAxis axis) {
        float min = mData.getYMin(axis.getAxisDependency());
        float max = mData.getYMax(axis.getAxisDependency());
        if (Float.isNaN(min)) {
            min = 0f;
            max = 1f;
        }
        if (mData instanceof BarData) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float range = Math.abs(max - min);
        // When every value is equal, the range becomes the larger of 1 and the value's size, and
        // then the spaces apply. For example, values all 5 with spaces of 10 give 4.5 to 5.5. The
        // library instead widens equal values by 1 on each side before it applies the spaces.
        if (range == 0f) range = Math.max(1f, Math.abs(max));
        float lo = axis.isAxisMinCustom() ? axis.getAxisMinimum() : min - range * axis.getSpaceBottom() / 100f;
        float hi = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + range * axis.getSpaceTop() / 100f;
        if (mData instanceof BarData && !axis.isAxisMinCustom() && min >= 0f) lo = 0f;
        if (hi <= lo) hi = lo + 1f;
        return new float[]{lo, hi};
    }

    private float[] xRange() {
        float lo = mData.getXMin();
        float hi = mData.getXMax();
        // Bar data is always widened by half a bar width on each side. For example, x from 0 to 4
        // with a bar width of 0.85 gives -0.425 to 4.425. The library's bar chart widens it this
        // way only when its bars are set to fit.
        if (mData instanceof BarData) {
            lo -= ((BarData) mData).getBarWidth() / 2f;
            hi += ((BarData) mData).getBarWidth() / 2f;
        } else if (hi == lo) {
            lo -= 0.5f;
            hi += 0.5f;
        }
        if (mXAxis.isAxisMinCustom()) lo = mXAxis.getAxisMinimum();
        if (mXAxis.isAxisMaxCustom()) hi = mXAxis.getAxisMaximum();
        if (hi <= lo) hi = lo + 1f;
        return new float[]{lo, hi};
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float[] left = yRange(mAxisLeft);
        float[] right = yRange(mAxisRight);
        float[] x = xRange();
        RectF content = new RectF(area);
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (showLabels(mAxisLeft)) content.left += labelWidth(mAxisLeft, left) + dp(5f);
        if (showLabels(mAxisRight)) content.right -= labelWidth(mAxisRight, right) + dp(5f);
        float xLabelHeight = showLabels(mXAxis) ? dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset()) : 0f;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= xLabelHeight;
        else content.top += xLabelHeight;
        if (content.width() <= 0 || content.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, left, content, true);
        drawYAxis(canvas, mAxisRight, right, content, false);
        drawXAxis(canvas, x, content);

        canvas.save();
        canvas.clipRect(content);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float[] y = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
            if (set instanceof ILineDataSet) drawLine(canvas, (ILineDataSet) set, x, y, content);
            else if (set instanceof IBarDataSet) drawBars(canvas, (IBarDataSet) set, x, y, content);
            else if (set instanceof IBubbleDataSet) drawBubbles(canvas, (IBubbleDataSet) set, x, y, content);
        }
        canvas.restore();
    }

    private boolean showLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis, float[] range) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(mPaint.measureText(format(axis, range[0])), mPaint.measureText(format(axis, range[1])));
    }

    private String format(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getFormattedValue(value, axis);
        return text == null ? "" : text;
    }

    private float px(float value, float[] range, RectF content) {
        return content.left + (value - range[0]) / (range[1] - range[0]) * content.width();
    }

    private float py(float value, float[] range, RectF content) {
        return content.bottom - (value - range[0]) / (range[1] - range[0]) * content.height();
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        mPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void axisPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
    }

    private void textPaint(AxisBase axis, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, RectF content, boolean isLeft) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // The labels split the range evenly, with both ends included and no rounding. For
            // example, 0 to 50 with 6 labels gives 0, 10, 20, 30, 40, 50. The library rounds the
            // step to a significant figure unless labels are forced.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = py(value, range, content);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textPaint(axis, isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(format(axis, value), isLeft ? content.left - dp(5f) : content.right + dp(5f),
                        y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            axisPaint(axis);
            float x = isLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] range, RectF content) {
        if (!mXAxis.isEnabled()) return;
        float span = range[1] - range[0];
        float step = span / Math.max(1, mXAxis.getLabelCount() - 1);
        float granularity = mXAxis.getGranularity();
        if (!mXAxis.isForceLabelsEnabled() && granularity > 0f) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        float first = mXAxis.isForceLabelsEnabled() || granularity <= 0f ? range[0]
                : (float) Math.ceil(range[0] / step) * step;
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float value = first; value <= range[1] + step / 1000f; value += step) {
            float x = px(value + offset, range, content);
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled() && x >= content.left - 1f && x <= content.right + 1f) {
                textPaint(mXAxis, Paint.Align.CENTER);
                float y = bottom ? content.bottom + dp(mXAxis.getYOffset()) + mPaint.getTextSize()
                        : content.top - dp(mXAxis.getYOffset());
                canvas.drawText(format(mXAxis, value), x, y, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            axisPaint(mXAxis);
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, float[] x, float[] y, RectF content) {
        int count = set.getEntryCount();
        // animateX reveals the entries from the left
        int shown = Math.min(count, (int) Math.ceil(count * mPhaseX));
        if (shown <= 0) return;
        mPath.reset();
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float ex = px(e.getX(), x, content);
            // animateY grows each point up from the axis minimum y[0]. The library instead grows
            // it up from zero by multiplying the value by the phase.
            float ey = py(y[0] + (e.getY() - y[0]) * mPhaseY, y, content);
            if (i == 0) mPath.moveTo(ex, ey);
            else mPath.lineTo(ex, ey);
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            float fillTo = set.getFillFormatter() != null
                    ? py(set.getFillFormatter().getFillLinePosition(set, y[0], y[1]), y, content) : content.bottom;
            Path fill = new Path(mPath);
            fill.lineTo(px(set.getEntryForIndex(shown - 1).getX(), x, content), fillTo);
            fill.lineTo(px(set.getEntryForIndex(0).getX(), x, content), fillTo);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawRect(content, mPaint);
            }
            canvas.restore();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float ex = px(e.getX(), x, content);
            float ey = py(y[0] + (e.getY() - y[0]) * mPhaseY, y, content);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(ex, ey, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(ex, ey, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) drawValue(canvas, set, e.getY(), ex, ey - dp(5f));
        }
    }

    private void drawBars(Canvas canvas, IBarDataSet set, float[] x, float[] y, RectF content) {
        float half = (mData instanceof BarData ? ((BarData) mData).getBarWidth() : 0.85f) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float l = px(e.getX() - half, x, content);
            float r = px(e.getX() + half, x, content);
            float[] parts = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
            float base = 0f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            for (int j = 0; j < parts.length; j++) {
                float from = base * mPhaseY;
                float to = (base + parts[j]) * mPhaseY;
                mPaint.setColor(set.getColor(e.isStacked() ? j : i));
                canvas.drawRect(l, py(Math.max(from, to), y, content), r, py(Math.min(from, to), y, content), mPaint);
                base += parts[j];
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e.getY(), (l + r) / 2f, py(e.getY() * mPhaseY, y, content) - dp(3f));
            }
        }
    }

    private void drawBubbles(Canvas canvas, IBubbleDataSet set, float[] x, float[] y, RectF content) {
        float maxSize = set.getMaxSize();
        if (!set.isNormalizeSizeEnabled()) {
            for (IDataSet<? extends Entry> other : mData.getDataSets()) {
                if (other instanceof IBubbleDataSet) maxSize = Math.max(maxSize, ((IBubbleDataSet) other).getMaxSize());
            }
        }
        float maxRadius = Math.min(content.width(), content.height()) / 8f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BubbleEntry e = set.getEntryForIndex(i);
            float radius = maxSize <= 0f ? 0f : maxRadius * (float) Math.sqrt(e.getSize() / maxSize) * mPhaseY;
            float ex = px(e.getX(), x, content);
            float ey = py(e.getY(), y, content);
            mPaint.setColor(set.getColor(i));
            canvas.drawCircle(ex, ey, radius, mPaint);
            if (set.isDrawValuesEnabled()) drawValue(canvas, set, e.getSize(), ex, ey);
        }
    }

    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, float value, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Values are printed without a formatter, so 3.0 shows as 3 and 2.5 as 2.5. The library
        // formats them through the data set's value formatter.
        canvas.drawText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value), x, y, mPaint);
    }
}
