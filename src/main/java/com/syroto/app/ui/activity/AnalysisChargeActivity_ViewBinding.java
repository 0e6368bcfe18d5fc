/*
 * Resolves the charge analysis screen's views from the inflated layout into the target activity's
 * fields and sends taps on four of them, the day tab, month tab, date text and device selector, to
 * the target's onViewClicked. The year tab is bound as a field but gets no listener here. The four
 * clickable views are also held in this object so unbind can remove their listeners after clearing
 * the fields.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;
import com.syroto.app.widget.HRecyclerView;

public class AnalysisChargeActivity_ViewBinding<T extends AnalysisChargeActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * These four fields each keep one clickable view so unbind can reach it again: day tab, month
   * tab, date text and device selector, in that order.
   */
  private View view2131297103;

  private View view2131297104;

  private View view2131297102;

  private View view2131297344;

  /**
   * super runs first so the base list binding's views are in place; each required lookup here
   * fails if its id is missing from source.
   */
  @UiThread
  public AnalysisChargeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.llAnalyElecBg = Utils.findRequiredViewAsType(source, R.id.ll_analy_elec_bg, "field 'llAnalyElecBg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ele_day, "field 'tvEleDay' and method 'onViewClicked'");
    target.tvEleDay = Utils.castView(view, R.id.tv_ele_day, "field 'tvEleDay'", TextView.class);
    view2131297103 = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id; the
    // debouncing wrapper filters rapid repeat taps, and the activity adds its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ele_month, "field 'tvEleMonth' and method 'onViewClicked'");
    target.tvEleMonth = Utils.castView(view, R.id.tv_ele_month, "field 'tvEleMonth'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEleYear = Utils.findRequiredViewAsType(source, R.id.tv_ele_year, "field 'tvEleYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_ele_date, "field 'tvDate'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAnaly = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele, "field 'rvAnaly'", HRecyclerView.class);
    target.layoutBtnSel = Utils.findRequiredViewAsType(source, R.id.layout_btn_sel, "field 'layoutBtnSel'", LinearLayout.class);
    target.tvEleReal = Utils.findRequiredViewAsType(source, R.id.tv_ele_real, "field 'tvEleReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
    target.tvToDevice = Utils.castView(view, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so the local copy can still be used to null the fields.
    T target = this.target;
    super.unbind();

    target.llAnalyElecBg = null;
    target.tvEleDay = null;
    target.tvEleMonth = null;
    target.tvEleYear = null;
    target.tvDate = null;
    target.rvAnaly = null;
    target.layoutBtnSel = null;
    target.tvEleReal = null;
    target.tvToDevice = null;

    // Detaching listeners drops their captured reference to target, so the views no longer keep
    // the activity reachable.
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
