// Stand-in for MPAndroidChart 3.0.x ChartInterface (library not served here); written from the app's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData getData();

    int getMaxVisibleCount();
}
