/*
 * Attaches chartFiber in TempFiberChartActivity to the layout's chart view on construction, and
 * nulls it in unbind after the base unbind has run.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class TempFiberChartActivity_ViewBinding<T extends TempFiberChartActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TempFiberChartActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the layout has no chart_fiber view or that view is not a LineChart.
        target.chartFiber = Utils.findRequiredViewAsType(source, R.id.chart_fiber, "field 'chartFiber'", LineChart.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.chartFiber = null;
    }
}
