/*
 * Bar chart that draws its data with BarNewLineDataRender instead of the library's default
 * renderer.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

@SuppressWarnings("unused")
public class MyBarChart extends BarChart {
	public MyBarChart(Context context) {
		super(context);
	}

	public MyBarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init() {
		super.init();

		// This is set after super.init(), so it overwrites the renderer created there. It receives
		// the chart's animator and viewport handler so the drawing follows the chart's animation
		// and bounds.
		mRenderer = new BarNewLineDataRender(this, mAnimator, mViewPortHandler);
	}
}
