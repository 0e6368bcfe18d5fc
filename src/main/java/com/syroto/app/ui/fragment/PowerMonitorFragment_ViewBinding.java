/*
 * Binds a PowerMonitorFragment's views and drawables into its fields and releases them again. The
 * constructor looks up each view in the source view by id, checks that it exists and has the
 * expected type, wires one debounced click handler, then loads five drawables through the source's
 * resources and theme. unbind nulls every view field but leaves the drawables set, and detaches
 * the click handler. The constructor must run before unbind, and earlyWarnView is null after the
 * first unbind.
 */
package com.syroto.app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;
import com.syroto.app.widget.ScaleTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class PowerMonitorFragment_ViewBinding<T extends PowerMonitorFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds the early-warning layout so unbind can detach its click listener. It is set in the
   * constructor and nulled in unbind.
   */
  private View earlyWarnView;

  @UiThread
  public PowerMonitorFragment_ViewBinding(final T target, View source) {
    // The base binding runs first, so its fields are bound before this fragment's own fields.
    super(target, source);

    // Each findRequiredViewAsType call fails with an error naming the quoted field when the id is
    // absent from source or the view has another class. A layout change therefore shows up at
    // binding time, not later as a null field.
    target.llPowerBg = Utils.findRequiredViewAsType(source, R.id.ll_power_bg, "field 'llPowerBg'", LinearLayout.class);
    target.chargeChart = Utils.findRequiredViewAsType(source, R.id.chart_charge, "field 'chargeChart'", LineChart.class);
    target.elecChart = Utils.findRequiredViewAsType(source, R.id.chart_month_elec, "field 'elecChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart_pie, "field 'pieChart'", PieChart.class);
    target.tvAnalyDay = Utils.findRequiredViewAsType(source, R.id.tv_analy_day, "field 'tvAnalyDay'", ScaleTextView.class);
    target.tvAnalyCount = Utils.findRequiredViewAsType(source, R.id.tv_analy_count, "field 'tvAnalyCount'", ScaleTextView.class);
    target.tvYesCharge = Utils.findRequiredViewAsType(source, R.id.tv_yes_charge, "field 'tvYesCharge'", TextView.class);
    target.tvYesTime = Utils.findRequiredViewAsType(source, R.id.tv_yes_time, "field 'tvYesTime'", TextView.class);
    target.tvTodayCharge = Utils.findRequiredViewAsType(source, R.id.tv_today_charge, "field 'tvTodayCharge'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvPmDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_pm_desp1, "field 'tvPmDesp1'", TextView.class);
    target.tvPmDesp2 = Utils.findRequiredViewAsType(source, R.id.tv_pm_desp2, "field 'tvPmDesp2'", TextView.class);
    target.tvPmDesp3 = Utils.findRequiredViewAsType(source, R.id.tv_pm_desp3, "field 'tvPmDesp3'", TextView.class);
    target.tvPmDesp4 = Utils.findRequiredViewAsType(source, R.id.tv_pm_desp4, "field 'tvPmDesp4'", TextView.class);
    target.tvCurmonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_curmonth_total, "field 'tvCurmonthTotal'", ScaleTextView.class);
    target.tvLastmonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_lastmonth_total, "field 'tvLastmonthTotal'", ScaleTextView.class);
    target.tvMonthComp = Utils.findRequiredViewAsType(source, R.id.tv_month_comp, "field 'tvMonthComp'", ScaleTextView.class);
    target.llMonthDesign = Utils.findRequiredViewAsType(source, R.id.ll_month_design, "field 'llMonthDesign'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The early-warning view is found untyped because one instance serves three roles: the typed
    // rlEarlyWarn field, the reference kept for unbind, and the click source.
    View view = Utils.findRequiredView(source, R.id.rl_early_warn, "field 'rlEarlyWarn' and method 'onViewClicked'");
    target.rlEarlyWarn = Utils.castView(view, R.id.rl_early_warn, "field 'rlEarlyWarn'", RelativeLayout.class);
    earlyWarnView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvChargeNoData = Utils.findRequiredViewAsType(source, R.id.tv_charge_no_data, "field 'tvChargeNoData'", TextView.class);
    target.llDayCharge = Utils.findRequiredViewAsType(source, R.id.ll_day_charge, "field 'llDayCharge'", LinearLayout.class);

    // Drawables are resolved with the source view's context theme, so theme attributes inside the
    // shapes resolve as they would in the layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.icPull = Utils.getDrawable(res, theme, R.drawable.ic_sh_pull);
    target.circle1 = Utils.getDrawable(res, theme, R.drawable.shape_cir1);
    target.circle2 = Utils.getDrawable(res, theme, R.drawable.shape_cir2);
    target.circle3 = Utils.getDrawable(res, theme, R.drawable.shape_cir3);
    target.circle4 = Utils.getDrawable(res, theme, R.drawable.shape_cir4);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), so the fields can still be reached if the base
    // clears its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the view fields stops the fragment from holding the old view hierarchy. The
    // drawables loaded in the constructor stay set.
    target.llPowerBg = null;
    target.chargeChart = null;
    target.elecChart = null;
    target.pieChart = null;
    target.tvAnalyDay = null;
    target.tvAnalyCount = null;
    target.tvYesCharge = null;
    target.tvYesTime = null;
    target.tvTodayCharge = null;
    target.tvTodayTime = null;
    target.tvPmDesp1 = null;
    target.tvPmDesp2 = null;
    target.tvPmDesp3 = null;
    target.tvPmDesp4 = null;
    target.tvCurmonthTotal = null;
    target.tvLastmonthTotal = null;
    target.tvMonthComp = null;
    target.llMonthDesign = null;
    target.tvNoData = null;
    target.rlEarlyWarn = null;
    target.tvChargeNoData = null;
    target.llDayCharge = null;

    // Clearing the listener drops the view's reference, through the anonymous class, to the target
    // fragment.
    earlyWarnView.setOnClickListener(null);
    earlyWarnView = null;
  }
}
