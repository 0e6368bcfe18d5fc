/*
 * Looks up each label and row of the warning-event holder under the given source view, stores it
 * into the target's fields, and loads two status drawables. unbind clears those view fields again.
 * The constructor must run before the target reads any of these fields. The target reference stays
 * non-null only while the bindings are live.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

/**
 * T may be the holder or a subclass, so one binding serves both.
 */
public class PhtWarnEventViewHolder_ViewBinding<T extends PhtWarnEventViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhtWarnEventViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or the view has another class, so a layout change shows up at bind time
    // rather than as a later null.
    target.tvPweState = Utils.findRequiredViewAsType(source, R.id.tv_pwe_state, "field 'tvPweState'", TextView.class);
    target.tvPweName = Utils.findRequiredViewAsType(source, R.id.tv_pwe_name, "field 'tvPweName'", TextView.class);
    target.llPweName = Utils.findRequiredViewAsType(source, R.id.ll_pwe_name, "field 'llPweName'", LinearLayout.class);
    target.tvPweLocal = Utils.findRequiredViewAsType(source, R.id.tv_pwe_local, "field 'tvPweLocal'", TextView.class);
    target.llPweLocal = Utils.findRequiredViewAsType(source, R.id.ll_pwe_local, "field 'llPweLocal'", LinearLayout.class);
    target.tvPweDetail = Utils.findRequiredViewAsType(source, R.id.tv_pwe_detail, "field 'tvPweDetail'", TextView.class);
    target.llPweDetail = Utils.findRequiredViewAsType(source, R.id.ll_pwe_detail, "field 'llPweDetail'", LinearLayout.class);
    target.tvPweTime = Utils.findRequiredViewAsType(source, R.id.tv_pwe_time, "field 'tvPweTime'", TextView.class);
    target.llPweTime = Utils.findRequiredViewAsType(source, R.id.ll_pwe_time, "field 'llPweTime'", LinearLayout.class);
    target.tvPweLong = Utils.findRequiredViewAsType(source, R.id.tv_pwe_long, "field 'tvPweLong'", TextView.class);
    target.llPweLong = Utils.findRequiredViewAsType(source, R.id.ll_pwe_long, "field 'llPweLong'", LinearLayout.class);
    target.tvPweDeal = Utils.findRequiredViewAsType(source, R.id.tv_pwe_deal, "field 'tvPweDeal'", TextView.class);
    target.llPweDeal = Utils.findRequiredViewAsType(source, R.id.ll_pwe_deal, "field 'llPweDeal'", LinearLayout.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.llPweDealTime = Utils.findRequiredViewAsType(source, R.id.ll_pwe_deal_time, "field 'llPweDealTime'", LinearLayout.class);
    target.tvNotifica = Utils.findRequiredViewAsType(source, R.id.tv_notifica, "field 'tvNotifica'", TextView.class);
    target.llPweNotif = Utils.findRequiredViewAsType(source, R.id.ll_pwe_notif, "field 'llPweNotif'", LinearLayout.class);

    // Drawables are resolved through the source view's own context and theme, so theme attributes
    // in the shapes match the surrounding views.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The noDeal drawable uses the warning shape and the Deal drawable the "on" shape.
    target.noDealDrawable = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_war);
    target.DealDrawable = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_on);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; both drawables stay on the holder after unbind.
    target.tvPweState = null;
    target.tvPweName = null;
    target.llPweName = null;
    target.tvPweLocal = null;
    target.llPweLocal = null;
    target.tvPweDetail = null;
    target.llPweDetail = null;
    target.tvPweTime = null;
    target.llPweTime = null;
    target.tvPweLong = null;
    target.llPweLong = null;
    target.tvPweDeal = null;
    target.llPweDeal = null;
    target.tvDealTime = null;
    target.llPweDealTime = null;
    target.tvNotifica = null;
    target.llPweNotif = null;

    // Clearing target last drops the holder reference and arms the guard above.
    this.target = null;
  }
}
