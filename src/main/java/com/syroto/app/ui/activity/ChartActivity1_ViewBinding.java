/*
 * Looks up the two unit tabs and the two charts in the inflated layout and assigns them to the
 * activity. Clicks on either tab are routed to onViewClicked, and unbind clears these fields and
 * detaches the listeners.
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

public class ChartActivity1_ViewBinding<T extends ChartActivity1> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listeners.
     */
    private View tvUnit1View;
    private View tvUnit2View;

    @UiThread
    public ChartActivity1_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Fails with a message built from the description text if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1' and method 'onViewClicked'");
        target.tvUnit1 = Utils.castView(view, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
        tvUnit1View = view;
        // ButterKnife's debouncing listener drops a further click until the current one has been
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unit2, "field 'tvUnit2' and method 'onViewClicked'");
        target.tvUnit2 = Utils.castView(view, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
        tvUnit2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chartMonitor = Utils.findRequiredViewAsType(source, R.id.chart_monitor, "field 'chartMonitor'", LineChart.class);
        target.chartMonitor2 = Utils.findRequiredViewAsType(source, R.id.chart_monitor2, "field 'chartMonitor2'", LineChart.class);
    }

    @Override
    public void unbind() {
        // Copied into a local before super.unbind runs, so the fields below can still be cleared
        // on it.
        ChartActivity1 target = this.target;
        super.unbind();
        target.tvUnit1 = null;
        target.tvUnit2 = null;
        target.chartMonitor = null;
        target.chartMonitor2 = null;

        // Detaching the listeners stops tab clicks from reaching the activity after unbinding.
        tvUnit1View.setOnClickListener(null);
        tvUnit1View = null;

        tvUnit2View.setOnClickListener(null);
        tvUnit2View = null;


    }
}
