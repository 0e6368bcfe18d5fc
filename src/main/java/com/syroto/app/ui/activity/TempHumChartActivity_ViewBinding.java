/*
 * Binds the toolbar title and chart fields of TempHumChartActivity to the layout's views, each
 * required to have the stated type, and nulls both in unbind after the base unbind has run.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScaleTextView;
import com.github.mikephil.charting.charts.LineChart;

public class TempHumChartActivity_ViewBinding<T extends TempHumChartActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TempHumChartActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Both views are looked up from the same root, so the layout must contain toolbar_title
        // and chart_temper.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", ScaleTextView.class);
        target.chartTemper = Utils.findRequiredViewAsType(source, R.id.chart_temper, "field 'chartTemper'", LineChart.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.toolbarTitle = null;
        target.chartTemper = null;
    }
}
