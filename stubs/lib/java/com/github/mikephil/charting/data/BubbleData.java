// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

/** Data of a BubbleChart. */
public class BubbleData extends ChartData<IBubbleDataSet> {
    public BubbleData(IBubbleDataSet... dataSets) {
        super(dataSets);
    }
}
