/*
 * Connects the province main screen's fields to its layout. The constructor stores a map view,
 * scroll and sheet containers, auto-scrolling lists, text fields, a pie chart and a bar chart on
 * the activity. It wires two views to one debounced onViewClicked handler and loads three circle
 * shapes plus a bottom-sheet shape through the current theme. The two clickable views are kept in
 * fields so unbind can detach their listeners after clearing every view field. unbind dereferences
 * them, so it needs a completed constructor and cannot run twice.
 */
package com.syroto.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.AutoPollRecyclerView;
import com.syroto.app.widget.ScaleTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Typed to the concrete activity so the assignments reach its fields; the base binding's
 * constructor and unbind run first in each method.
 */
public class ProvinceMainActivity_ViewBinding<T extends ProvinceMainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the iv_user view so unbind can detach its listener.
   */
  private View view2131296610;

  /**
   * Holds the toolbar_title view so unbind can detach its listener.
   */
  private View view2131297003;

  @UiThread
  public ProvinceMainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class, quoting
    // the field name given here. Every view below must therefore exist in the layout with that
    // type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_pro, "field 'mMapView'", TextureMapView.class);
    target.svNested = Utils.findRequiredViewAsType(source, R.id.sv_nested, "field 'svNested'", NestedScrollView.class);
    target.llMainBsheet = Utils.findRequiredViewAsType(source, R.id.ll_main_bsheet, "field 'llMainBsheet'", LinearLayout.class);
    target.llSheetMain = Utils.findRequiredViewAsType(source, R.id.ll_sheet_main, "field 'llSheetMain'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_pro_date, "field 'tvDate'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvMapTitle = Utils.findRequiredViewAsType(source, R.id.tv_map_title, "field 'tvMapTitle'", TextView.class);
    target.rvAuto = Utils.findRequiredViewAsType(source, R.id.rv_auto, "field 'rvAuto'", AutoPollRecyclerView.class);
    // The field rvEleTop is bound to the id rv_ele_range; the names differ, so search by id when
    // changing the layout.
    target.rvEleTop = Utils.findRequiredViewAsType(source, R.id.rv_ele_range, "field 'rvEleTop'", AutoPollRecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_vp_top, "field 'rlTop'", RelativeLayout.class);
    target.llMonit = Utils.findRequiredViewAsType(source, R.id.ll_ele_monit, "field 'llMonit'", LinearLayout.class);
    target.tvProHighdate = Utils.findRequiredViewAsType(source, R.id.tv_pro_highdate, "field 'tvProHighdate'", TextView.class);
    target.tvProCompCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_comp_count, "field 'tvProCompCount'", TextView.class);
    target.tvProFlCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_fl_count, "field 'tvProFlCount'", TextView.class);
    target.tvProErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_error_count, "field 'tvProErrorCount'", TextView.class);
    target.tvProTotal = Utils.findRequiredViewAsType(source, R.id.tv_pro_total, "field 'tvProTotal'", TextView.class);
    target.tvProOnline = Utils.findRequiredViewAsType(source, R.id.tv_pro_online, "field 'tvProOnline'", TextView.class);
    target.tvProOffline = Utils.findRequiredViewAsType(source, R.id.tv_pro_offline, "field 'tvProOffline'", TextView.class);
    target.tvEleTotal = Utils.findRequiredViewAsType(source, R.id.tv_ele_total, "field 'tvEleTotal'", TextView.class);
    target.tvEleRate = Utils.findRequiredViewAsType(source, R.id.tv_ele_rate, "field 'tvEleRate'", TextView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_vp_rate, "field 'ivRate'", ImageView.class);
    target.mPie = Utils.findRequiredViewAsType(source, R.id.chart_pie_pm, "field 'mPie'", PieChart.class);
    target.tvDesp1 = Utils.findRequiredViewAsType(source, R.id.tv_prm_desp1, "field 'tvDesp1'", TextView.class);
    target.tvDesp2 = Utils.findRequiredViewAsType(source, R.id.tv_prm_desp2, "field 'tvDesp2'", TextView.class);
    target.tvDesp3 = Utils.findRequiredViewAsType(source, R.id.tv_prm_desp3, "field 'tvDesp3'", TextView.class);
    target.llPowerTop = Utils.findRequiredViewAsType(source, R.id.ll_real_power, "field 'llPowerTop'", LinearLayout.class);
    // The field tvNoPie reads the id tv_no_data.
    target.tvNoPie = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoPie'", TextView.class);
    target.chartMonth = Utils.findRequiredViewAsType(source, R.id.chart_month_total_elec, "field 'chartMonth'", BarChart.class);
    // This view is both stored on the activity and clickable, so it is looked up untyped first and
    // then cast; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    view2131296610 = view;
    // The debouncing listener ignores a repeated tap until the first is handled, so a double tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked and pass the clicked view, so the
        // activity has to tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // The toolbar title is cast to ScaleTextView and goes to the same handler as the user icon.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.toolbar_title, "field 'tvTitle'", ScaleTextView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Shapes are loaded with the source view's context and theme, so any theme attribute in them
    // resolves against the activity's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.circle1 = Utils.getDrawable(res, theme, R.drawable.shape_cir1);
    target.circle2 = Utils.getDrawable(res, theme, R.drawable.shape_cir2);
    target.circle3 = Utils.getDrawable(res, theme, R.drawable.shape_cir3);
    target.bottomSheetDrawable = Utils.getDrawable(res, theme, R.drawable.shape_bottom_sheet);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the clearing below still holds the activity.
    T target = this.target;
    super.unbind();

    target.mMapView = null;
    target.svNested = null;
    target.llMainBsheet = null;
    target.llSheetMain = null;
    target.tvDate = null;
    target.llTitle = null;
    target.tvMapTitle = null;
    target.rvAuto = null;
    target.rvEleTop = null;
    target.rlTop = null;
    target.llMonit = null;
    target.tvProHighdate = null;
    target.tvProCompCount = null;
    target.tvProFlCount = null;
    target.tvProErrorCount = null;
    target.tvProTotal = null;
    target.tvProOnline = null;
    target.tvProOffline = null;
    target.tvEleTotal = null;
    target.tvEleRate = null;
    target.ivRate = null;
    target.mPie = null;
    target.tvDesp1 = null;
    target.tvDesp2 = null;
    target.tvDesp3 = null;
    target.llPowerTop = null;
    target.tvNoPie = null;
    target.chartMonth = null;
    target.ivUser = null;
    target.tvTitle = null;

    // Listeners are removed so the anonymous handlers, which hold target, stop referring to the
    // activity.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
