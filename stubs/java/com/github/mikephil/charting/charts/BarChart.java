// Stand-in for MPAndroidChart 3.0.x BarChart (library not served here); written from the app's callers (MyBarChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /**
     * The x range takes in half a bar on each side. Bars grow from 0, so 0 is in the y range, and
     * with no negative values the y axis starts at 0 unless a minimum was given.
     */
    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float min = Math.min(0f, mData.getYMin()), max = Math.max(0f, mData.getYMax());
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            axis.calculate(min, max);
            if (min >= 0f && !axis.isAxisMinCustom()) {
                axis.mAxisMinimum = 0f;
                axis.mAxisRange = Math.abs(axis.mAxisMaximum);
            }
        }
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Groups the bars of the data sets (see BarData.groupBars) and recomputes the chart. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
