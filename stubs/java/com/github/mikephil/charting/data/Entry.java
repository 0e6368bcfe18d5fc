// Stand-in for MPAndroidChart 3.0.x Entry (library not served here); written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private float x;
    private float y;
    private Object mData;
    private Drawable mIcon;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public Entry(float x, float y, Drawable icon, Object data) {
        this(x, y, data);
        mIcon = icon;
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    /**
     * This stub has no setY, unlike the library's Entry, so y stays as constructed.
     */
    public float getY() { return y; }
    public Object getData() { return mData; }

    public void setData(Object data) { mData = data; }
    public Drawable getIcon() { return mIcon; }
}
