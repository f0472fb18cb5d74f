// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** Bars, stacked when their entries hold several values. */
public interface IBarDataSet extends IDataSet<BarEntry> {
    String[] getStackLabels();
}
