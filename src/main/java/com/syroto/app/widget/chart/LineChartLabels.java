/*
 * Line chart that uses XAxisRendererLabels to draw its x axis.
 */
package com.syroto.app.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

@SuppressWarnings("unused")
public class LineChartLabels extends LineChart {
	public LineChartLabels(Context context) {
		super(context);
	}

	public LineChartLabels(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		super.init();

		// This runs after super.init(), so it replaces the x axis renderer set up there, and it
		// maps values with the left axis transformer.
		mXAxisRenderer = new XAxisRendererLabels(mViewPortHandler, mXAxis, mLeftAxisTransformer);
	}
}
