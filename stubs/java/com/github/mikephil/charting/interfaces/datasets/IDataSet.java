// Stand-in for MPAndroidChart 3.0.x IDataSet (library not served here); written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();
    void calcMinMax();
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    int getEntryCount();
    T getEntryForIndex(int index);
    /** The entry nearest to xValue; among those, the one nearest to closestToY (NaN: the first). */
    T getEntryForXValue(float xValue, float closestToY);
    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
    void setValueTextColor(int color);
    int getValueTextColor(int index);
    void setValueTextSize(float size);
    float getValueTextSize();
    Typeface getValueTypeface();
    void setValueFormatter(IValueFormatter f);
    IValueFormatter getValueFormatter();
    boolean needsFormatter();
    boolean isHighlightEnabled();
}
