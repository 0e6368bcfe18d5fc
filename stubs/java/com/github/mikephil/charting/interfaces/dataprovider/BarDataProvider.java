// Stand-in for MPAndroidChart 3.0.x BarDataProvider (library not served here); written from the app's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider extends ChartInterface {
    BarData getBarData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
