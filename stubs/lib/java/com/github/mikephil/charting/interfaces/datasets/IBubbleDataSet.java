// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BubbleEntry;

/** Bubbles sized by their entries' sizes. */
public interface IBubbleDataSet extends IDataSet<BubbleEntry> {
    float getMaxSize();

    boolean isNormalizeSizeEnabled();
}
