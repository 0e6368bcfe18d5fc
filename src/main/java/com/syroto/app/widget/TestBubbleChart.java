package com.syroto.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BubbleChart;

/**
 * 首页事件分布气泡图，保留标记（marker）和高亮。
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
