/*
 * Looks up the views a detail screen needs from an inflated layout, stores them in the target
 * activity's fields, and routes clicks on two text views to the target's onViewClicked. The
 * constructor runs the base binding first, then resolves each required id; the two clickable views
 * are also kept in this object so unbind can later detach their listeners. unbind is meant to
 * follow a completed constructor: it nulls every field set here and removes both listeners, so the
 * target holds no views from this binding afterwards.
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

public class AnalyVolDetailActivity_ViewBinding<T extends AnalyVolDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the date view after binding so unbind can clear its click listener; the field below does
   * the same for the search view.
   */
  private View view2131297033;

  private View view2131297034;

  /**
   * Each findRequired call fails when its id is absent from source, so the layout must contain all
   * of these views; the quoted text only names the field in that failure message.
   */
  @UiThread
  public AnalyVolDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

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
    // One lookup serves both the field and the listener, so the description mentions the field and
    // the onViewClicked method together.
    view = Utils.findRequiredView(source, R.id.tv_analy_elec_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_analy_elec_date, "field 'tvDate'", TextView.class);
    view2131297033 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // onViewClicked, where the target tells the date and search views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analy_elec_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_analy_elec_search, "field 'tvSearch'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTableTitle = Utils.findRequiredViewAsType(source, R.id.table_title, "field 'tvTableTitle'", TextView.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vol_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy of target keeps the fields reachable for clearing after super.unbind() has run.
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
    target.llTable = null;
    target.tvNoData = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity referenced from its view.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
