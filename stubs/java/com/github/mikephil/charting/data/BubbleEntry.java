// Stand-in for MPAndroidChart 3.0.x BubbleEntry (library not served here); written from the app's callers.
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {
    private float mSize;

    public BubbleEntry(float x, float y, float size, Object data) {
        super(x, y, data);
        mSize = size;
    }

    public float getSize() { return mSize; }
}
