/*
 * Binds ChartActivity2's two tab labels and two charts from the given view and routes clicks on
 * both labels to onViewClicked. The clicked views are kept in fields so unbind can detach their
 * listeners after clearing the target's fields.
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

public class ChartActivity2_ViewBinding<T extends ChartActivity2> extends BaseActivity_ViewBinding<T> {
  private View tvUnit1Click;
  private View tvUnit2Click;

  @UiThread
  public ChartActivity2_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails when the id is absent, with this text naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1' and method 'onViewClicked'");
    target.tvUnit1 = Utils.castView(view, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    tvUnit1Click = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit2, "field 'tvUnit2' and method 'onViewClicked'");
    target.tvUnit2 = Utils.castView(view, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    tvUnit2Click = view;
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
    T target = this.target;
    super.unbind();

    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.chartMonitor = null;
    target.chartMonitor2 = null;

    // Detaching the listeners drops the views' references back to the target.
    tvUnit1Click.setOnClickListener(null);
    tvUnit1Click = null;
    tvUnit2Click.setOnClickListener(null);
    tvUnit2Click = null;
  }
}
