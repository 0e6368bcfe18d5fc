/*
 * Binds EnerHarmonicActivity's views from the layout to the activity's fields. The device and date
 * views get click listeners that pass the tapped view to onViewClicked. The two views are kept in
 * fields so that unbind can remove their listeners after clearing every bound field.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;
import com.syroto.app.widget.HRecyclerView;

public class EnerHarmonicActivity_ViewBinding<T extends EnerHarmonicActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvToDeviceView;

  private View tvDateView;

  @UiThread
  public EnerHarmonicActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    View view;
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_to_device, "field 'tvToDevice' and method 'onViewClicked'");
    target.tvToDevice = Utils.castView(view, R.id.tv_to_device, "field 'tvToDevice'", TextView.class);
    tvToDeviceView = view;
    // DebouncingOnClickListener drops a second click that comes in the same frame. The activity
    // also runs its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEleDay = Utils.findRequiredViewAsType(source, R.id.tv_ele_day, "field 'tvEleDay'", TextView.class);
    target.tvEleMonth = Utils.findRequiredViewAsType(source, R.id.tv_ele_month, "field 'tvEleMonth'", TextView.class);
    target.tvEleYear = Utils.findRequiredViewAsType(source, R.id.tv_ele_year, "field 'tvEleYear'", TextView.class);
    target.llBtnSel = Utils.findRequiredViewAsType(source, R.id.layout_btn_sel, "field 'llBtnSel'", LinearLayout.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_ele_real, "field 'tvReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ele_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_ele_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHarmonic = Utils.findRequiredViewAsType(source, R.id.rv_analy_ele, "field 'rvHarmonic'", HRecyclerView.class);
    target.llAnalyElecBg = Utils.findRequiredViewAsType(source, R.id.ll_analy_elec_bg, "field 'llAnalyElecBg'", LinearLayout.class);
    // view_date is bound as a plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view_date, "field 'view'");
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so that its fields can still be
    // cleared afterward.
    T target = this.target;
    super.unbind();

    target.ivMenu = null;
    target.tvToDevice = null;
    target.tvEleDay = null;
    target.tvEleMonth = null;
    target.tvEleYear = null;
    target.llBtnSel = null;
    target.tvReal = null;
    target.tvDate = null;
    target.rvHarmonic = null;
    target.llAnalyElecBg = null;
    target.view = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbind.
    tvToDeviceView.setOnClickListener(null);
    tvToDeviceView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
