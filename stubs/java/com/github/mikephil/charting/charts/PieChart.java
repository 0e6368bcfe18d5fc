// Stand-in for MPAndroidChart 3.0.x PieChart (library not served here); written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawHole;
    private int mHoleColor;
    private float mHoleRadiusPercent;
    private boolean mDrawCenterText;
    private boolean mDrawEntryLabels;
    private boolean mDrawSlicesUnderHole;
    private boolean mUsePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawHole = true;
        mHoleColor = Color.WHITE;
        mHoleRadiusPercent = 50f;
        mDrawCenterText = true;
        mDrawEntryLabels = true;
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Half the smaller content side, less the selection shift so a moved slice stays inside. */
    @Override
    public float getRadius() {
        float shift = mData == null ? 0f : mData.getDataSet().getSelectionShift();
        return Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - shift);
    }

    public MPPointF getCenterCircleBox() {
        return getCenterOffsets();
    }

    /** Whether slice index is highlighted. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        int index = ((PieChartRenderer) mRenderer).getIndexForPoint(x, y);
        return index < 0 ? null : new Highlight(index, mData.getDataSet().getEntryForIndex(index).getY(), 0);
    }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public int getHoleColor() { return mHoleColor; }
    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() { return mHoleRadiusPercent; }
    /** Kept only: there is no centre text to draw. */
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return mDrawEntryLabels; }
    /** Kept only: slices never show through the hole here. */
    public void setDrawSlicesUnderHole(boolean enabled) { mDrawSlicesUnderHole = enabled; }
    /** Values are shown as percent of the sum. */
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
}
