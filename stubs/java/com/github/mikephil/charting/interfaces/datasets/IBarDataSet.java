// Stand-in for MPAndroidChart 3.0.x IBarDataSet (library not served here); written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getHighLightColor();
    int getHighLightAlpha();
}
