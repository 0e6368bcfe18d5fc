/*
 * Connects ChartDeteActivity to its layout. It finds the two tab labels and the two charts in the
 * source view and assigns them to the activity's fields. Clicks on both labels go to onViewClicked
 * through debouncing listeners. unbind sets the fields back to null and removes the listeners.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class ChartDeteActivity_ViewBinding<T extends ChartDeteActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    private View viewTvUnit1;
    private View viewTvUnit2;

    @UiThread
    public ChartDeteActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails if the id is not in the layout. The message names the field and
        // the method that depend on it.
        target.tvUnit1 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1' and method 'onViewClicked'"), R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
        viewTvUnit1 = view;
        // DebouncingOnClickListener ignores a quick repeat click, so one tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvUnit2 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_unit2, "field 'tvUnit2' and method 'onViewClicked'"), R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
        viewTvUnit2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.chartMonitor = Utils.findRequiredViewAsType(source, R.id.chart_monitor, "field 'chartMonitor'", LineChart.class);
        target.chartMonitor2 = Utils.findRequiredViewAsType(source, R.id.chart_monitor2, "field 'chartMonitor2'", LineChart.class);
    }


    @Override
    public void unbind() {
        ChartDeteActivity target = (ChartDeteActivity) this.target;

        super.unbind();
        target.tvUnit1 = null;
        target.tvUnit2 = null;
        target.chartMonitor = null;
        target.chartMonitor2 = null;

        viewTvUnit1.setOnClickListener(null);
        viewTvUnit1 = null;
        viewTvUnit2.setOnClickListener(null);
        viewTvUnit2 = null;
    }
}
