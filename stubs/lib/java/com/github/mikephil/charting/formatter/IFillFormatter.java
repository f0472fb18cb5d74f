// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by any registry) for this build.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Where a filled line's area ends; without one the fill goes down to the bottom of the axis. */
public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, float axisMinimum, float axisMaximum);
}
