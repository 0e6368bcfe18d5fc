// Stand-in for MPAndroidChart 3.0.x RadarEntry (library not served here); written from the app's callers.
package com.github.mikephil.charting.data;

/** A radar value: kept as y, x stays 0 (the axis is the entry's index). */
public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() { return getY(); }
}
