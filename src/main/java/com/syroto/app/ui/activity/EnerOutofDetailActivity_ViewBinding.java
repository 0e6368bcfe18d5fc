/*
 * Wires the detail activity's layout views into its fields and routes taps on the date and search
 * text views to its single onViewClicked handler, then undoes all of that in unbind. The
 * constructor looks up each view by id and fails at once when a required view is absent or has the
 * wrong type. It keeps the two clickable views so unbind can remove their listeners. unbind
 * expects the constructor to have run and clears every reference the constructor set.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.chart.MyBarChart;

public class EnerOutofDetailActivity_ViewBinding<T extends EnerOutofDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the click listener from the date view.
     */
    private View tvOutofDateView;
    private View tvOutofSearchView;

    @UiThread
    public EnerOutofDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_outof_date, "field 'tvOutofDate' and method 'onViewClicked'");
        target.tvOutofDate = Utils.castView(view, R.id.tv_outof_date, "field 'tvOutofDate'", TextView.class);
        tvOutofDateView = view;
        // Both clickable views share one handler on the target. ButterKnife's debouncing listener
        // drops further debounced clicks until the main thread has handled this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_outof_search, "field 'tvOutofSearch' and method 'onViewClicked'");
        target.tvOutofSearch = Utils.castView(view, R.id.tv_outof_search, "field 'tvOutofSearch'", TextView.class);
        tvOutofSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chartElecOutof = Utils.findRequiredViewAsType(source, R.id.chart_elec_outof, "field 'chartElecOutof'", MyBarChart.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_outof_nodata, "field 'tvNoData'", TextView.class);
        target.rvOutofTotal = Utils.findRequiredViewAsType(source, R.id.rv_outof_total, "field 'rvOutofTotal'", RecyclerView.class);
        target.tvDesp = Utils.findRequiredViewAsType(source, R.id.tv_bar_desp, "field 'tvDesp'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the field clearing below
        // works on the same instance whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();

        target.tvOutofDate = null;
        target.tvOutofSearch = null;
        target.chartElecOutof = null;
        target.tvNoData = null;
        target.rvOutofTotal = null;
        target.tvDesp = null;

        // Removing the listeners breaks the views' references to the activity through the
        // anonymous callbacks, so a view that outlives the activity no longer keeps it reachable.
        tvOutofDateView.setOnClickListener(null);
        tvOutofDateView = null;
        tvOutofSearchView.setOnClickListener(null);
        tvOutofSearchView = null;
    }
}
