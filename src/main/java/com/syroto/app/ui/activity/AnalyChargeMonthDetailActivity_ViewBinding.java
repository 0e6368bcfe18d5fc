/*
 * Binds AnalyChargeMonthDetailActivity's eight view fields from the inflated layout, routes clicks
 * on both labels to onViewClicked, and undoes all of this in unbind. The findRequired lookups
 * throw when an id is missing or a view has the wrong type, so the layout must contain every view.
 * The two clickable views are kept in fields so unbind can detach their listeners after clearing
 * the target's fields.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class AnalyChargeMonthDetailActivity_ViewBinding<T extends AnalyChargeMonthDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the date label so unbind can remove its click listener.
     */
    private View view2131297029;
    /**
     * Holds the device label so unbind can remove its click listener.
     */
    private View view2131297030;

    @UiThread
    public AnalyChargeMonthDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.llAllElecBg = Utils.findRequiredViewAsType(source, R.id.ll_all_chm_bg, "field 'llAllElecBg'", LinearLayout.class);

        target.chartMonth = Utils.findRequiredViewAsType(source, R.id.chart_analy_chm_line, "field 'chartMonth'", LineChart.class);
        View view = Utils.findRequiredView(source, R.id.tv_analy_chm_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_analy_chm_date, "field 'tvDate'", TextView.class);
        this.view2131297029 = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_analy_chm_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view2, R.id.tv_analy_chm_search, "field 'tvSearch'", TextView.class);
        this.view2131297030 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.chartDay = Utils.findRequiredViewAsType(source, R.id.chart_analy_day, "field 'chartDay'", LineChart.class);
        target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_mon_chm_date, "field 'tvDayDate'", TextView.class);
        target.tvChmNoData = Utils.findRequiredViewAsType(source, R.id.tv_chm_no_data, "field 'tvChmNoData'", TextView.class);
        target.tvDayNoData = Utils.findRequiredViewAsType(source, R.id.tv_day_no_data, "field 'tvDayNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.llAllElecBg = null;
        target.chartMonth = null;
        target.tvDate = null;
        target.tvSearch = null;
        target.chartDay = null;
        target.tvDayDate = null;
        target.tvChmNoData = null;
        target.tvDayNoData = null;

        // Clearing the listeners stops the views from keeping the activity reachable through these
        // callbacks.
        this.view2131297029.setOnClickListener(null);
        this.view2131297029 = null;
        this.view2131297030.setOnClickListener(null);
        this.view2131297030 = null;
    }
}
