/*
 * Butter Knife binding for the detail activity. The constructor looks up each required view by id
 * in the source view and stores it in the activity's fields. It also wires the date and search
 * texts to onViewClicked through debouncing click listeners. unbind clears those fields and
 * removes the listeners.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class AnalyEnerDetailActivity_ViewBinding<T extends AnalyEnerDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View dateClickView;

  private View searchClickView;

  @UiThread
  public AnalyEnerDetailActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and handles the fields it declares.
    super(target, source);

    // findRequiredViewAsType throws when the id is absent or the view has another type. Its
    // message names the field given here.
    target.llAllElecBg = Utils.findRequiredViewAsType(source, R.id.ll_all_elec_bg, "field 'llAllElecBg'", LinearLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele_detail, "field 'rvDetail'", RecyclerView.class);
    target.tableTh = Utils.findRequiredView(source, R.id.in_table_th, "field 'tableTh'");
    target.chartAnaly = Utils.findRequiredViewAsType(source, R.id.chart_analy_elc, "field 'chartAnaly'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart_analy_line, "field 'lineChart'", LineChart.class);
    target.tvElecTitle = Utils.findRequiredViewAsType(source, R.id.tv_elec_title, "field 'tvElecTitle'", TextView.class);
    target.tvElecMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_elec_max_power, "field 'tvElecMaxPower'", TextView.class);
    target.tvElecMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_elec_max_time, "field 'tvElecMaxTime'", TextView.class);
    target.tvElecMinPower = Utils.findRequiredViewAsType(source, R.id.tv_elec_min_power, "field 'tvElecMinPower'", TextView.class);
    target.tvElecMinTime = Utils.findRequiredViewAsType(source, R.id.tv_elec_min_time, "field 'tvElecMinTime'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_analy_elec_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_analy_elec_date, "field 'tvDate'", TextView.class);
    dateClickView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analy_elec_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_analy_elec_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTableTitle = Utils.findRequiredViewAsType(source, R.id.table_title, "field 'tvTableTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.llAllElecBg = null;
    target.rvDetail = null;
    target.tableTh = null;
    target.chartAnaly = null;
    target.lineChart = null;
    target.tvElecTitle = null;
    target.tvElecMaxPower = null;
    target.tvElecMaxTime = null;
    target.tvElecMinPower = null;
    target.tvElecMinTime = null;
    target.tvDate = null;
    target.tvSearch = null;
    target.tvTableTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
