// Stand-in for MPAndroidChart 3.0.x IBubbleDataSet (library not served here); written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BubbleEntry;

public interface IBubbleDataSet extends IDataSet<BubbleEntry> {
    float getMaxSize();
    boolean isNormalizeSizeEnabled();
    float getHighlightCircleWidth();
}
