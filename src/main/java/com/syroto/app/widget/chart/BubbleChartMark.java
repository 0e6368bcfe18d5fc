/*
 * Bubble chart view that keeps the library's marker setting but replaces drawMarkers with an empty
 * body. No marker is drawn on its canvas even when markers are enabled and a bubble is
 * highlighted.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BubbleChart;

public class BubbleChartMark extends BubbleChart {
    public BubbleChartMark(Context context) {
        super(context);
    }
    public BubbleChartMark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BubbleChartMark(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean isDrawMarkersEnabled() {
        return super.isDrawMarkersEnabled();
    }
    // 不绘制 marker
    @Override
    protected void drawMarkers(Canvas canvas) {
    }
}
