// Stand-in for MPAndroidChart 3.0.x Transformer (library not served here); written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values onto the content rectangle of the view-port (x to the right, y upwards). */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mMinX, mRangeX = 1f, mMinY, mRangeY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mMinX = xChartMin;
        mRangeX = deltaX == 0 || Float.isNaN(deltaX) ? 1f : deltaX;
        mMinY = yChartMin;
        mRangeY = deltaY == 0 || Float.isNaN(deltaY) ? 1f : deltaY;
    }

    /** Converts interleaved x,y value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = r.left + (float) (((double) pts[i] - mMinX) / mRangeX * r.width());
            pts[i + 1] = r.bottom - (float) (((double) pts[i + 1] - mMinY) / mRangeY * r.height());
        }
    }
}
