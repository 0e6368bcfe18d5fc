/*
 * Binds the chart activity's title view and line chart from its layout, and clears both fields
 * again on unbind. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScaleTextView;
import com.github.mikephil.charting.charts.LineChart;

public class TemperChartActivity_ViewBinding<T extends TemperChartActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TemperChartActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", ScaleTextView.class);
        target.chartTemper = Utils.findRequiredViewAsType(source, R.id.chart_temper, "field 'chartTemper'", LineChart.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.toolbarTitle = null;
        target.chartTemper = null;
    }
}
