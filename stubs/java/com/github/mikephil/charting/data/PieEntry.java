// Stand-in for MPAndroidChart 3.0.x PieEntry (library not served here); written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A slice: the value is kept as y, x stays 0 (slices are found by index). */
public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value, icon, null);
        this.label = label;
    }

    public PieEntry(float value, String label, Drawable icon, Object data) {
        super(0f, value, icon, data);
        this.label = label;
    }

    public float getValue() { return getY(); }
    public String getLabel() { return label; }
}
