/*
 * Connects the admin main screen's fields to its layout. The constructor looks up each view by id
 * and stores it on the activity. It hooks one debounced click to the activity's onViewClicked and
 * loads four circle shapes through the current theme. unbind clears the view fields and detaches
 * that listener. It must run after a completed constructor, and only once, since it dereferences
 * the stored click view.
 */
package com.syroto.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScaleTextView;
import com.syroto.app.widget.refresh.RefreshLayout;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Typed to the concrete activity so each assignment reaches that class's fields directly; in both
 * the constructor and unbind the base binding's method runs first.
 */
public class PhtAdminMainActivity_ViewBinding<T extends PhtAdminMainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the view found by tv_look_more so unbind can remove the listener it was given; it is
   * null after unbind.
   */
  private View view2131297196;

  @UiThread
  public PhtAdminMainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is absent from the inflated layout or the view is not of the
    // given class, and the quoted text names the field in that error. A layout change therefore
    // fails here at bind time rather than as a later null.
    target.cbWarnDetail = Utils.findRequiredViewAsType(source, R.id.cb_warn_detail, "field 'cbWarnDetail'", ConvenientBanner.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.pieElec = Utils.findRequiredViewAsType(source, R.id.pie_elec, "field 'pieElec'", PieChart.class);
    target.tvTodayElec = Utils.findRequiredViewAsType(source, R.id.tv_today_elec, "field 'tvTodayElec'", ScaleTextView.class);
    target.rlPaToday = Utils.findRequiredViewAsType(source, R.id.rl_pa_today, "field 'rlPaToday'", RelativeLayout.class);
    target.tvYestdayElec = Utils.findRequiredViewAsType(source, R.id.tv_yestday_elec, "field 'tvYestdayElec'", ScaleTextView.class);
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    target.tvCurrMonthElec = Utils.findRequiredViewAsType(source, R.id.tv_currMonth_elec, "field 'tvCurrMonthElec'", ScaleTextView.class);
    target.rlPaCur = Utils.findRequiredViewAsType(source, R.id.rl_pa_cur, "field 'rlPaCur'", RelativeLayout.class);
    target.tvLastMonthElec = Utils.findRequiredViewAsType(source, R.id.tv_lastMonth_elec, "field 'tvLastMonthElec'", ScaleTextView.class);
    target.rlPaNext = Utils.findRequiredViewAsType(source, R.id.rl_pa_next, "field 'rlPaNext'", RelativeLayout.class);
    target.tvPaGrowthRate = Utils.findRequiredViewAsType(source, R.id.tv_pa_growth_rate, "field 'tvPaGrowthRate'", ScaleTextView.class);
    target.layoutDianliang = Utils.findRequiredViewAsType(source, R.id.layout_dianliang, "field 'layoutDianliang'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pht_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.llBlock = Utils.findRequiredViewAsType(source, R.id.ll_warn_block, "field 'llBlock'", LinearLayout.class);
    target.labe1 = Utils.findRequiredViewAsType(source, R.id.labe1, "field 'labe1'", TextView.class);
    target.labe2 = Utils.findRequiredViewAsType(source, R.id.labe2, "field 'labe2'", TextView.class);
    target.labe3 = Utils.findRequiredViewAsType(source, R.id.labe3, "field 'labe3'", TextView.class);
    target.labe4 = Utils.findRequiredViewAsType(source, R.id.labe4, "field 'labe4'", TextView.class);
    // This view is only looked up, not stored on the activity, because only its click is used;
    // this onViewClicked takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
    view2131297196 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // Drawables are resolved with the source view's context and theme, so theme attributes inside
    // the shapes follow the activity's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.circle1 = Utils.getDrawable(res, theme, R.drawable.shape_cir1);
    target.circle2 = Utils.getDrawable(res, theme, R.drawable.shape_cir2);
    target.circle3 = Utils.getDrawable(res, theme, R.drawable.shape_cir3);
    target.circle4 = Utils.getDrawable(res, theme, R.drawable.shape_cir4);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before super.unbind() so the clearing below keeps its
    // reference whatever the base does with its own field.
    T target = this.target;
    super.unbind();

    target.cbWarnDetail = null;
    target.tvNoData = null;
    target.pieElec = null;
    target.tvTodayElec = null;
    target.rlPaToday = null;
    target.tvYestdayElec = null;
    target.rlYes = null;
    target.tvCurrMonthElec = null;
    target.rlPaCur = null;
    target.tvLastMonthElec = null;
    target.rlPaNext = null;
    target.tvPaGrowthRate = null;
    target.layoutDianliang = null;
    target.mRefreshLayout = null;
    target.llBlock = null;
    target.labe1 = null;
    target.labe2 = null;
    target.labe3 = null;
    target.labe4 = null;

    // Removing the listener drops the anonymous handler's hold on the activity through target.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
