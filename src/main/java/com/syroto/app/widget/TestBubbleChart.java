package com.syroto.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BubbleChart;

/**
 * Bubble chart of the event spread on the home page, keeping the marker and highlight.
 */
public class TestBubbleChart extends BubbleChart {

    public TestBubbleChart(Context context) {
        super(context);
    }

    public TestBubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestBubbleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
