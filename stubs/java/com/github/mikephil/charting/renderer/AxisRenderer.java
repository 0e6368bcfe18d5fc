// Stand-in for MPAndroidChart 3.0.x AxisRenderer (library not served here): works out where an axis puts its labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Fills the axis' mEntries (and mCenteredEntries) for the range min..max. */
    public void computeAxis(float min, float max) {
        // The library's computeAxis also takes an inverted flag and narrows min..max to the zoomed
        // viewport. This stub uses the range as given.
        computeAxisValues(min, max);
    }

    /**
     * Forced label count: count values evenly from min to max. Otherwise a round step (1, 2 or 5
     * times a power of ten, at least the granularity) and every multiple of it inside the range.
     */
    protected void computeAxisValues(float min, float max) {
        int count = mAxis.getLabelCount();
        double range = Math.abs((double) max - min);
        if (count <= 0 || range <= 0 || Double.isNaN(range) || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        double step;
        double first;
        int n;
        if (mAxis.isForceLabelsEnabled()) {
            step = range / (count - 1);
            first = min;
            n = count;
        } else {
            // Steps here are only 1, 2 or 5 times a power of ten. The library keeps one
            // significant digit and goes to 10 only above 5, so range 30 with count 10 gives a
            // step of 3 there but 5 here.
            step = roundStep(range / count);
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
                step = mAxis.getGranularity();
            }
            first = Math.ceil(min / step) * step;
            if (mAxis.isCenterAxisLabelsEnabled()) {
                first -= step;
            }
            n = Math.max(0, (int) Math.floor((max - first) / step + 1e-6) + 1);
        }
        float[] entries = new float[n];
        float[] centered = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * step;
            entries[i] = v == 0 ? 0f : (float) v;
            centered[i] = (float) (v + step / 2);
        }
        mAxis.mEntries = entries;
        mAxis.mCenteredEntries = centered;
        mAxis.mEntryCount = n;
        mAxis.mDecimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    static double roundStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        return (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude;
    }

    protected void applyLabelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
