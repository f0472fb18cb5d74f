// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

/** Bubbles; their radii are scaled to the largest size in the set (normalized) or in the whole chart. */
public class BubbleDataSet extends DataSet<BubbleEntry> implements IBubbleDataSet {
    private boolean mNormalizeSize = true;
    private float mHighlightCircleWidth = 2.5f;

    public BubbleDataSet(List<BubbleEntry> values, String label) {
        super(values, label);
    }

    public void setNormalizeSizeEnabled(boolean normalizeSize) {
        mNormalizeSize = normalizeSize;
    }

    @Override
    public boolean isNormalizeSizeEnabled() {
        return mNormalizeSize;
    }

    public void setHighlightCircleWidth(float width) {
        mHighlightCircleWidth = width;
    }

    @Override
    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry e : mValues) {
            max = Math.max(max, e.getSize());
        }
        return max;
    }
}
