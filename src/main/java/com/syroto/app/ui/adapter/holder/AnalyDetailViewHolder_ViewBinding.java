/*
 * Connects AnalyDetailViewHolder's view fields to the inflated item layout and releases them
 * again. The constructor looks up each required view by id and assigns it onto the target. unbind
 * clears those fields and may run only once per binding.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class AnalyDetailViewHolder_ViewBinding<T extends AnalyDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnalyDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_all_analy_detail, "field 'layout'", LinearLayout.class);
    target.tvElecTitle = Utils.findRequiredViewAsType(source, R.id.tv_elec_title, "field 'tvElecTitle'", TextView.class);
    target.tvElecMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_elec_max_power, "field 'tvElecMaxPower'", TextView.class);
    target.tvElecMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_elec_max_time, "field 'tvElecMaxTime'", TextView.class);
    target.tvElecMinPower = Utils.findRequiredViewAsType(source, R.id.tv_elec_min_power, "field 'tvElecMinPower'", TextView.class);
    target.tvElecMinTime = Utils.findRequiredViewAsType(source, R.id.tv_elec_min_time, "field 'tvElecMinTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.tvElecTitle = null;
    target.tvElecMaxPower = null;
    target.tvElecMaxTime = null;
    target.tvElecMinPower = null;
    target.tvElecMinTime = null;

    this.target = null;
  }
}
