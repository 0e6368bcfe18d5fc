/*
 * Connects the activity's fields and click handling to the inflated layout. Each required view is
 * looked up by id and cast into the matching target field. The four clickable labels forward
 * clicks to onViewClicked through debouncing listeners. The constructor keeps references to those
 * four views so that unbind can clear the target's fields and then detach their listeners.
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

public class EnerHarmonicDetailActivity_ViewBinding<T extends EnerHarmonicDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These fields exist only so that unbind can remove the click listeners set in the
     * constructor.
     */
    private View viewDate;
    private View viewSearch;
    private View viewVolTotal;
    private View viewEleTotal;

    @UiThread
    public EnerHarmonicDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // A missing id fails here, and the error message names both the field and the handler
        // method.
        view = Utils.findRequiredView(source, R.id.tv_harmonic_date, "field 'tvHarmonicDate' and method 'onViewClicked'");
        target.tvHarmonicDate = Utils.castView(view, R.id.tv_harmonic_date, "field 'tvHarmonicDate'", TextView.class);
        viewDate = view;
        // The debouncing listener suppresses rapid repeat clicks before it delegates to the
        // activity's single click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_harmonic_search, "field 'tvHarmonicSearch' and method 'onViewClicked'");
        target.tvHarmonicSearch = Utils.castView(view, R.id.tv_harmonic_search, "field 'tvHarmonicSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Charts and lists have no click handlers, so lookup and cast happen in one call.
        target.chartVolHarmonic = Utils.findRequiredViewAsType(source, R.id.chart_vol_harmonic, "field 'chartVolHarmonic'", MyBarChart.class);
        target.chartElecHarmonic = Utils.findRequiredViewAsType(source, R.id.chart_elec_harmonic, "field 'chartElecHarmonic'", MyBarChart.class);
        view = Utils.findRequiredView(source, R.id.tv_harmonic_vol_total, "field 'tvHarmonicVolTotal' and method 'onViewClicked'");
        target.tvHarmonicVolTotal = Utils.castView(view, R.id.tv_harmonic_vol_total, "field 'tvHarmonicVolTotal'", TextView.class);
        viewVolTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_harmonic_ele_total, "field 'tvHarmonicEleTotal' and method 'onViewClicked'");
        target.tvHarmonicEleTotal = Utils.castView(view, R.id.tv_harmonic_ele_total, "field 'tvHarmonicEleTotal'", TextView.class);
        viewEleTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHarmonicTotal = Utils.findRequiredViewAsType(source, R.id.rv_harmonic_total, "field 'rvHarmonicTotal'", RecyclerView.class);
        target.rvElecHarmTotal = Utils.findRequiredViewAsType(source, R.id.rv_harmonic_elec_total, "field 'rvElecHarmTotal'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and the field clearing below
        // works through that local.
        T target = this.target;
        super.unbind();

        target.tvHarmonicDate = null;
        target.tvHarmonicSearch = null;
        target.chartVolHarmonic = null;
        target.chartElecHarmonic = null;
        target.tvHarmonicVolTotal = null;
        target.tvHarmonicEleTotal = null;
        target.rvHarmonicTotal = null;
        target.rvElecHarmTotal = null;

        // Removing each listener drops the anonymous listener that captured target, so the view no
        // longer refers back to the activity.
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewVolTotal.setOnClickListener(null);
        viewVolTotal = null;
        viewEleTotal.setOnClickListener(null);
        viewEleTotal = null;
    }
}
