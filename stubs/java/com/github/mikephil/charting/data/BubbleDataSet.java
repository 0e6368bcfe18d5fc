// Stand-in for MPAndroidChart 3.0.x BubbleDataSet (library not served here); written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class BubbleDataSet extends DataSet<BubbleEntry> implements IBubbleDataSet {
    private boolean mNormalizeSize = true;
    private float mHighlightCircleWidth = Utils.convertDpToPixel(2.5f);

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Scans the entries on every call, unlike the library, which caches this value in calcMinMax;
     * no entries give 0.
     */
    @Override
    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry e : mValues) {
            max = Math.max(max, e.getSize());
        }
        return max;
    }

    public void setNormalizeSizeEnabled(boolean normalizeSize) { mNormalizeSize = normalizeSize; }
    @Override public boolean isNormalizeSizeEnabled() { return mNormalizeSize; }
    /** Stroke width of the highlight ring, in dp. */
    public void setHighlightCircleWidth(float width) { mHighlightCircleWidth = Utils.convertDpToPixel(width); }
    @Override public float getHighlightCircleWidth() { return mHighlightCircleWidth; }
}
