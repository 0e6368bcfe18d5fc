/*
 * Binds the chart, its container, the no-data text and eight summary texts into
 * AnalyChargeDayDetailActivity fields, failing at bind time if any id is missing. The date and
 * device texts are also wired so that clicks reach the activity's onViewClicked. Those two views
 * are kept here so that unbind can detach their listeners after clearing every bound field.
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

public class AnalyChargeDayDetailActivity_ViewBinding<T extends AnalyChargeDayDetailActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * References to the two clickable views, kept only so unbind can remove their listeners.
     */
    private View tvDateView;
    private View tvSearchView;

    @UiThread
    public AnalyChargeDayDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.llAllElecBg = Utils.findRequiredViewAsType(source, R.id.ll_all_cha_bg, "field 'llAllElecBg'", LinearLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart_analy_ch_line, "field 'lineChart'", LineChart.class);
        // One lookup serves both the field and the click listener, and the error text names both,
        // so a missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.tv_analy_ch_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_analy_ch_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_char_no_data, "field 'tvNoData'", TextView.class);
        // Same pattern as the date view: one lookup, a cast into the field, and a debounced
        // listener that forwards to onViewClicked.
        View view1 = Utils.findRequiredView(source, R.id.tv_analy_ch_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view1, R.id.tv_analy_ch_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvChargeContent1 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content1, "field 'tvChargeContent1'", TextView.class);
        target.tvChargeContent2 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content2, "field 'tvChargeContent2'", TextView.class);
        target.tvChargeContent3 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content3, "field 'tvChargeContent3'", TextView.class);
        target.tvChargeContent4 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content4, "field 'tvChargeContent4'", TextView.class);
        target.tvChargeContent5 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content5, "field 'tvChargeContent5'", TextView.class);
        target.tvChargeContent6 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content6, "field 'tvChargeContent6'", TextView.class);
        target.tvChargeContent7 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content7, "field 'tvChargeContent7'", TextView.class);
        target.tvChargeContent8 = Utils.findRequiredViewAsType(source, R.id.tv_charge_content8, "field 'tvChargeContent8'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local variable before super.unbind() so the activity's fields can still be
        // cleared after it returns.
        AnalyChargeDayDetailActivity target = (AnalyChargeDayDetailActivity) this.target;
        super.unbind();
        target.llAllElecBg = null;
        target.lineChart = null;
        target.tvDate = null;
        target.tvNoData = null;
        target.tvSearch = null;
        target.tvChargeContent1 = null;
        target.tvChargeContent2 = null;
        target.tvChargeContent3 = null;
        target.tvChargeContent4 = null;
        target.tvChargeContent5 = null;
        target.tvChargeContent6 = null;
        target.tvChargeContent7 = null;
        target.tvChargeContent8 = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity. Nulling the
        // view fields then releases the views themselves.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
