/*
 * Wires HomeFragment's views to its fields from an inflated layout, and undoes that wiring on
 * teardown. The constructor first lets the base binding run. It then looks up each required view
 * under source and assigns it to the fragment's field. For five LinearLayouts it also installs a
 * debounced click listener that forwards to target.onViewClicked, and keeps each of those views in
 * a field here. It ends by loading three drawables through the source view's resources and theme.
 * unbind() nulls the view fields on the fragment and detaches the five listeners, so it can only
 * follow the constructor.
 */
package com.syroto.app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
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
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.TestBubbleChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Generic over T, so the field writes resolve against HomeFragment's members while the binding
 * accepts HomeFragment or any subclass as target.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Views that got a click listener, kept only so unbind() can remove it; the constructor sets
   * these five fields in declaration order to layout2, layout3, layout_warn, layout_error and
   * layout_fault.
   */
  private View view2131296632;

  private View view2131296633;

  private View view2131296656;

  private View view2131296639;

  private View view2131296642;

  /**
   * Expected on the UI thread because it touches views and sets listeners; super(target, source)
   * binds the base fragment's views before any lookup below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each findRequiredViewAsType looks up the id under source and casts it to the given class;
    // the quoted description only feeds the exception thrown when the view is missing or of
    // another type, so a layout lacking any of these ids fails here rather than later.
    target.mPie = Utils.findRequiredViewAsType(source, R.id.pie1, "field 'mPie'", PieChart.class);
    target.iconWarning = Utils.findRequiredViewAsType(source, R.id.icon_warning, "field 'iconWarning'", ImageView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
    // Clickable views are first found as plain View and then cast, so one reference can fill the
    // field, be kept for unbind() and receive the listener; the description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view2131296632 = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too closely, so
    // a double tap calls onViewClicked once; all five listeners pass the clicked View to that one
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offline = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offline'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.layout_fault, "field 'layoutFault' and method 'onViewClicked'");
    target.layoutFault = Utils.castView(view, R.id.layout_fault, "field 'layoutFault'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tvFlag1'", TextView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvChartDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp1, "field 'tvChartDesp1'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tvChartDesp2 = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp2, "field 'tvChartDesp2'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tvChartDesp3 = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp3, "field 'tvChartDesp3'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.layoutFuhe = Utils.findRequiredViewAsType(source, R.id.layout_fuhe, "field 'layoutFuhe'", LinearLayout.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", ScaleTextView.class);
    target.yestday = Utils.findRequiredViewAsType(source, R.id.yestday, "field 'yestday'", ScaleTextView.class);
    target.currMonth = Utils.findRequiredViewAsType(source, R.id.currMonth, "field 'currMonth'", ScaleTextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.lastMonth, "field 'lastMonth'", ScaleTextView.class);
    target.layoutDianliang = Utils.findRequiredViewAsType(source, R.id.layout_dianliang, "field 'layoutDianliang'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlSafeInfo = Utils.findRequiredViewAsType(source, R.id.rl_safe_info, "field 'rlSafeInfo'", LinearLayout.class);
    target.proZb = Utils.findRequiredViewAsType(source, R.id.pro_zb, "field 'proZb'", ProgressBar.class);
    target.tvHomeNor = Utils.findRequiredViewAsType(source, R.id.tv_home_nor, "field 'tvHomeNor'", TextView.class);
    target.tvHomeWarn = Utils.findRequiredViewAsType(source, R.id.tv_home_warn, "field 'tvHomeWarn'", TextView.class);
    target.chartBubble = Utils.findRequiredViewAsType(source, R.id.chart_bubble, "field 'chartBubble'", TestBubbleChart.class);
    target.rlLegned = Utils.findRequiredViewAsType(source, R.id.rl_legned, "field 'rlLegned'", RelativeLayout.class);
    target.rlToday = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rlToday'", RelativeLayout.class);
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    target.rlCur = Utils.findRequiredViewAsType(source, R.id.rl_cur, "field 'rlCur'", RelativeLayout.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.llZz = Utils.findRequiredViewAsType(source, R.id.ll_zz, "field 'llZz'", LinearLayout.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.tv_growth_rate, "field 'tvGrowthRate'", TextView.class);
    // These three are bound as plain View with no cast, so any view class under those ids is
    // accepted.
    target.viewCir1 = Utils.findRequiredView(source, R.id.view_cir1, "field 'viewCir1'");
    target.viewCir2 = Utils.findRequiredView(source, R.id.view_cir2, "field 'viewCir2'");
    target.viewCir3 = Utils.findRequiredView(source, R.id.view_cir3, "field 'viewCir3'");
    target.tvFenbu = Utils.findRequiredViewAsType(source, R.id.tv_fenbu, "field 'tvFenbu'", TextView.class);
    target.tvFenbuDesp = Utils.findRequiredViewAsType(source, R.id.tv_fenbu_desp, "field 'tvFenbuDesp'", TextView.class);
    // The drawables resolve against the source view's own context and theme; they are not views
    // and unbind() does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.circle1 = Utils.getDrawable(res, theme, R.drawable.shape_cir1);
    target.circle2 = Utils.getDrawable(res, theme, R.drawable.shape_cir2);
    target.circle3 = Utils.getDrawable(res, theme, R.drawable.shape_cir3);
  }

  @Override
  public void unbind() {
    // Reads target into a local before super.unbind(), so the clears below use a reference taken
    // before the base teardown runs.
    HomeFragment target = this.target;
    super.unbind();
    // Nulling the view fields stops the fragment from holding views after its hierarchy is gone;
    // fragment code that reads any of them after unbind() gets null.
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
    target.layoutError = null;
    target.faultNum = null;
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
    target.tvHomeNor = null;
    target.tvHomeWarn = null;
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

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the captured fragment, before the kept view reference itself is cleared.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
