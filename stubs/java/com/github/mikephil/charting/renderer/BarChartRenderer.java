// Stand-in for MPAndroidChart 3.0.x BarChartRenderer (library not served here); written from the app's callers (BarNewLineDataRender).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bars from 0 to each value, bar width from the data; paints come from the getPaint methods. */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The bar's rectangle in pixels. */
    private RectF barRect(BarEntry e, float barWidth) {
        // This always uses the left axis and ignores the animator. The library uses each set's
        // axis dependency and scales bar heights by the animation phase.
        float[] pts = new float[]{e.getX() - barWidth / 2f, e.getY(), e.getX() + barWidth / 2f, 0f};
        mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
        return new RectF(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        Paint p = getPaintRender();
        for (IBarDataSet set : data.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                p.setColor(set.getColor(j));
                c.drawRect(barRect(set.getEntryForIndex(j), data.getBarWidth()), p);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        BarData data = mChart.getBarData();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = barRect(e, data.getBarWidth());
                if (!mViewPortHandler.isInBoundsX(r.centerX())) {
                    continue;
                }
                // Labels always sit above positive bars and below negative ones. The library can
                // also draw them inside the bar when value-above-bar drawing is turned off.
                float y = e.getY() >= 0 ? r.top - offset : r.bottom + offset + getPaintValues().getTextSize();
                drawValue(c, set.getValueFormatter(), e.getY(), e, i, r.centerX(), y, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) {
                continue;
            }
            RectF r = barRect(e, data.getBarWidth());
            h.setDraw(r.centerX(), e.getY() >= 0 ? r.top : r.bottom);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Paint p = getPaintHighlight();
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            p.setColor(set.getHighLightColor());
            p.setAlpha(set.getHighLightAlpha());
            c.drawRect(r, p);
            p.setStyle(style);
        }
    }
}
