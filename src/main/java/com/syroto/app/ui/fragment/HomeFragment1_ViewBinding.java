/*
 * Binds the views of a layout hierarchy to fields of a HomeFragment1 target and routes clicks on
 * six container layouts to that target's onViewClicked. The constructor looks up each view through
 * ButterKnife's Utils, assigns it to the target, and for the six clickable layouts also keeps the
 * view in a private field of its own and attaches a DebouncingOnClickListener. It then resolves
 * four drawables with the source's resources and theme. unbind undoes this by nulling the target's
 * view fields, then detaching the listeners from the six kept views and dropping them. Run the
 * constructor once before unbind, and call unbind only once.
 */
package com.syroto.app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;
import com.syroto.app.widget.ProgressbarView;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.TestBubbleChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Subclass of the base fragment binding. It adds HomeFragment1's own fields and keeps exactly the
 * views that carry click listeners, because unbind must reach them after the target's fields are
 * already null.
 */
public class HomeFragment1_ViewBinding<T extends HomeFragment1> extends BaseFragment_ViewBinding<T> {
  /**
   * One of six kept clickable views; this one is the layout2 container. The field holds it so
   * unbind can remove its listener; it is null again after unbind.
   */
  private View view2131296632;

  private View view2131296633;

  private View view2131296656;

  private View view2131296639;

  private View view2131296638;

  private View view2131296642;

  /**
   * Must run on the UI thread. Each required lookup throws as soon as an id is missing from source
   * or a view has the wrong class, so a partly built binding can leave some target fields set and
   * others untouched.
   */
  @UiThread
  public HomeFragment1_ViewBinding(final T target, View source) {
    // Runs the base binding first, so anything the base class binds is in place before this
    // class's own fields are filled.
    super(target, source);

    // Scratch variable reused for each clickable view, so the same object can go to the target
    // field, to the kept field and to the listener setup.
    View view;
    // The description string passed to each lookup is used only to name the field in the exception
    // message when the view is missing or has the wrong type.
    target.mPie = Utils.findRequiredViewAsType(source, R.id.pie1, "field 'mPie'", PieChart.class);
    target.iconWarning = Utils.findRequiredViewAsType(source, R.id.icon_warning, "field 'iconWarning'", ImageView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
    // Clickable views are looked up and cast in two steps, instead of findRequiredViewAsType, so
    // the uncast View is still on hand to store and to take the listener.
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    // Kept privately because the target's layout2 is set to null in unbind before the listeners
    // are removed.
    view2131296632 = view;
    // The debouncing listener drops a click that comes right after another debounced click, until
    // its re-enable step on the main thread has run, so a quick double tap gives only one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six layouts call this same method with the clicked view, so the target must tell
        // them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.offline = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offline'", TextView.class);
    // layout3 follows the same pattern as layout2: cast, keep in view2131296633, then attach a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.safeDay = Utils.findRequiredViewAsType(source, R.id.safeDay, "field 'safeDay'", TextView.class);
    target.disposeNum = Utils.findRequiredViewAsType(source, R.id.disposeNum, "field 'disposeNum'", TextView.class);
    // layout_warn is bound to the target field layoutWarn and kept in view2131296656. Note that
    // layout1 earlier is bound but gets no click listener.
    view = Utils.findRequiredView(source, R.id.layout_warn, "field 'layoutWarn' and method 'onViewClicked'");
    target.layoutWarn = Utils.castView(view, R.id.layout_warn, "field 'layoutWarn'", LinearLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorNum = Utils.findRequiredViewAsType(source, R.id.errorNum, "field 'errorNum'", TextView.class);
    target.layoutPower = Utils.findRequiredViewAsType(source, R.id.layout_power, "field 'layoutPower'", LinearLayout.class);
    // The id powerValue is bound to the field tvPower as an AppCompatTextView, so the target's
    // field must accept that type.
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.powerValue, "field 'tvPower'", AppCompatTextView.class);
    // layout_error is kept in view2131296639. The next lookup, faultNum, is bound only as a text
    // field and not as a clickable one.
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onViewClicked'");
    target.layoutError = Utils.castView(view, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faultNum = Utils.findRequiredViewAsType(source, R.id.faultNum, "field 'faultNum'", TextView.class);
    // The id layout_early_warn is bound to the field layoutEarly and kept in view2131296638; the
    // id and field names differ.
    view = Utils.findRequiredView(source, R.id.layout_early_warn, "field 'layoutEarly' and method 'onViewClicked'");
    target.layoutEarly = Utils.castView(view, R.id.layout_early_warn, "field 'layoutEarly'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.earlyWarnNum = Utils.findRequiredViewAsType(source, R.id.earlyWarnNum, "field 'earlyWarnNum'", TextView.class);
    // layout_fault is the last clickable layout, kept in view2131296642, and ends the six handled
    // in unbind.
    view = Utils.findRequiredView(source, R.id.layout_fault, "field 'layoutFault' and method 'onViewClicked'");
    target.layoutFault = Utils.castView(view, R.id.layout_fault, "field 'layoutFault'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only as fields, with no listeners, so unbind just nulls them.
    target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tvFlag1'", TextView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvChartDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp1, "field 'tvChartDesp1'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tvChartDesp2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp2, "field 'tvChartDesp2'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tvChartDesp3 = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp3, "field 'tvChartDesp3'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.layoutFuhe = Utils.findRequiredViewAsType(source, R.id.layout_fuhe, "field 'layoutFuhe'", LinearLayout.class);
    // The four day and month value views are of the app's ScaleTextView type, so a plain TextView
    // in the layout at these ids would fail the cast.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", ScaleTextView.class);
    target.yestday = Utils.findRequiredViewAsType(source, R.id.yestday, "field 'yestday'", ScaleTextView.class);
    target.currMonth = Utils.findRequiredViewAsType(source, R.id.currMonth, "field 'currMonth'", ScaleTextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.lastMonth, "field 'lastMonth'", ScaleTextView.class);
    target.layoutDianliang = Utils.findRequiredViewAsType(source, R.id.layout_dianliang, "field 'layoutDianliang'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlSafeInfo = Utils.findRequiredViewAsType(source, R.id.rl_safe_info, "field 'rlSafeInfo'", LinearLayout.class);
    target.proZb = Utils.findRequiredViewAsType(source, R.id.pro_zb, "field 'proZb'", ProgressBar.class);
    // proZb is a platform ProgressBar, while proDevice uses the app's own ProgressbarView class.
    target.proDevice = Utils.findRequiredViewAsType(source, R.id.pro_device, "field 'proDevice'", ProgressbarView.class);
    target.tvHomeNor = Utils.findRequiredViewAsType(source, R.id.tv_home_nor, "field 'tvHomeNor'", TextView.class);
    target.tvHomeWarn = Utils.findRequiredViewAsType(source, R.id.tv_home_warn, "field 'tvHomeWarn'", TextView.class);
    target.tvHomeEarly = Utils.findRequiredViewAsType(source, R.id.tv_home_early, "field 'tvHomeEarly'", TextView.class);
    target.tvHomeError = Utils.findRequiredViewAsType(source, R.id.tv_home_error, "field 'tvHomeError'", TextView.class);
    // Chart views are typed as the charting library's classes, or the app's TestBubbleChart
    // subclass, so the target can call chart APIs on them directly.
    target.chartBubble = Utils.findRequiredViewAsType(source, R.id.chart_bubble, "field 'chartBubble'", TestBubbleChart.class);
    target.rlLegned = Utils.findRequiredViewAsType(source, R.id.rl_legned, "field 'rlLegned'", RelativeLayout.class);
    target.rlToday = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rlToday'", RelativeLayout.class);
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    target.rlCur = Utils.findRequiredViewAsType(source, R.id.rl_cur, "field 'rlCur'", RelativeLayout.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.llZz = Utils.findRequiredViewAsType(source, R.id.ll_zz, "field 'llZz'", LinearLayout.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.tv_growth_rate, "field 'tvGrowthRate'", ScaleTextView.class);
    // The three circle views are fetched without a type check, so the target fields hold plain
    // View and any widget at these ids is accepted.
    target.viewCir1 = Utils.findRequiredView(source, R.id.view_cir1, "field 'viewCir1'");
    target.viewCir2 = Utils.findRequiredView(source, R.id.view_cir2, "field 'viewCir2'");
    target.viewCir3 = Utils.findRequiredView(source, R.id.view_cir3, "field 'viewCir3'");
    target.tvFenbu = Utils.findRequiredViewAsType(source, R.id.tv_fenbu, "field 'tvFenbu'", TextView.class);
    target.tvFenbuDesp = Utils.findRequiredViewAsType(source, R.id.tv_fenbu_desp, "field 'tvFenbuDesp'", TextView.class);
    // The legend RecyclerView is only bound here. Its adapter and layout manager are not set in
    // this class.
    target.rcLegend = Utils.findRequiredViewAsType(source, R.id.rc_legend, "field 'rcLegend'", RecyclerView.class);
    target.chartMonthCompare = Utils.findRequiredViewAsType(source, R.id.chart_month_compare, "field 'chartMonthCompare'", RadarChart.class);
    // The iv_sh_* image views are bound in a fixed order that unbind mirrors when it nulls them.
    target.ivShOn = Utils.findRequiredViewAsType(source, R.id.iv_sh_on, "field 'ivShOn'", ImageView.class);
    target.ivShOff = Utils.findRequiredViewAsType(source, R.id.iv_sh_off, "field 'ivShOff'", ImageView.class);
    target.ivShDay = Utils.findRequiredViewAsType(source, R.id.iv_sh_day, "field 'ivShDay'", ImageView.class);
    target.ivShWarn = Utils.findRequiredViewAsType(source, R.id.iv_sh_warn, "field 'ivShWarn'", ImageView.class);
    target.ivShError = Utils.findRequiredViewAsType(source, R.id.iv_sh_error, "field 'ivShError'", ImageView.class);
    target.ivShDispose = Utils.findRequiredViewAsType(source, R.id.iv_sh_dispose, "field 'ivShDispose'", ImageView.class);
    target.ivShEarlyWarn = Utils.findRequiredViewAsType(source, R.id.iv_sh_early_warn, "field 'ivShEarlyWarn'", ImageView.class);
    target.ivShPower = Utils.findRequiredViewAsType(source, R.id.iv_sh_power, "field 'ivShPower'", ImageView.class);
    target.rlHomeNor = Utils.findRequiredViewAsType(source, R.id.rl_home_nor, "field 'rlHomeNor'", RelativeLayout.class);
    target.rlHomeWarn = Utils.findRequiredViewAsType(source, R.id.rl_home_warn, "field 'rlHomeWarn'", RelativeLayout.class);
    target.rlHomeEarly = Utils.findRequiredViewAsType(source, R.id.rl_home_early, "field 'rlHomeEarly'", RelativeLayout.class);
    target.rlHomeError = Utils.findRequiredViewAsType(source, R.id.rl_home_error, "field 'rlHomeError'", RelativeLayout.class);

    // Drawables are resolved with the source view's context, so they pick up the theme of the
    // hierarchy being bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Utils.getDrawable takes the theme so that themed attributes inside the shape resolve the
    // same way they would for a view.
    target.circle1 = Utils.getDrawable(res, theme, R.drawable.shape_cir1);
    target.circle2 = Utils.getDrawable(res, theme, R.drawable.shape_cir2);
    target.circle3 = Utils.getDrawable(res, theme, R.drawable.shape_cir3);
    // The four drawables are not views. unbind leaves them assigned on the target.
    target.icPull = Utils.getDrawable(res, theme, R.drawable.ic_sh_pull);
  }

  /**
   * Must follow a finished constructor and run only once: the kept views are dereferenced without
   * null checks, so a second call reaches setOnClickListener on a field that is already null.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so nulling the fields below does not
    // depend on what the base class does with this.target.
    T target = this.target;
    super.unbind();
    // Clearing every view reference lets the fragment drop its destroyed view hierarchy while the
    // fragment object itself lives on.
    target.mPie = null;
    target.iconWarning = null;
    target.total = null;
    target.layout1 = null;
    target.online = null;
    target.layout2 = null;
    target.offline = null;
    target.layout3 = null;
    target.safeDay = null;
    target.disposeNum = null;
    target.layoutWarn = null;
    target.errorNum = null;
    target.layoutPower = null;
    target.tvPower = null;
    target.layoutError = null;
    target.faultNum = null;
    target.layoutEarly = null;
    target.earlyWarnNum = null;
    target.layoutFault = null;
    target.tvFlag1 = null;
    target.tvFlag2 = null;
    target.tvChartDesp1 = null;
    target.lay1 = null;
    target.tvChartDesp2 = null;
    target.lay2 = null;
    target.tvChartDesp3 = null;
    target.lay3 = null;
    target.layoutFuhe = null;
    target.today = null;
    target.yestday = null;
    target.currMonth = null;
    target.lastMonth = null;
    target.layoutDianliang = null;
    target.scrollView = null;
    target.rlSafeInfo = null;
    target.proZb = null;
    target.proDevice = null;
    target.tvHomeNor = null;
    target.tvHomeWarn = null;
    target.tvHomeEarly = null;
    target.tvHomeError = null;
    target.chartBubble = null;
    target.rlLegned = null;
    target.rlToday = null;
    target.rlYes = null;
    target.rlCur = null;
    target.rlNext = null;
    target.llZz = null;
    target.tvGrowthRate = null;
    target.viewCir1 = null;
    target.viewCir2 = null;
    target.viewCir3 = null;
    target.tvFenbu = null;
    target.tvFenbuDesp = null;
    target.rcLegend = null;
    target.chartMonthCompare = null;
    target.ivShOn = null;
    target.ivShOff = null;
    target.ivShDay = null;
    target.ivShWarn = null;
    target.ivShError = null;
    target.ivShDispose = null;
    target.ivShEarlyWarn = null;
    target.ivShPower = null;
    target.rlHomeNor = null;
    target.rlHomeWarn = null;
    target.rlHomeEarly = null;
    target.rlHomeError = null;

    // Listeners are removed through the kept fields because the target's own layout fields were
    // just set to null. Removing them also breaks the link from each view to the listener, which
    // holds the target.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    // After this line all six kept fields are null, which is why unbind cannot safely run again.
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
