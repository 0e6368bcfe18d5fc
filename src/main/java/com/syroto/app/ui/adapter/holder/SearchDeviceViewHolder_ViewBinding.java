/*
 * Wires the device search holder. It stores the holder's text views and six badge drawables into
 * the target's fields. It routes taps on the switch button, report button and row container to the
 * target's onViewClicked. The three clickable views are kept in private fields, so unbind can
 * detach their listeners as well as null the target's references.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class SearchDeviceViewHolder_ViewBinding<T extends SearchDeviceViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvMonitView;

  private View tvMoniReportView;

  private View rlDeviceItemView;

  @UiThread
  public SearchDeviceViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoniState = Utils.findRequiredViewAsType(source, R.id.tv_moni_state, "field 'tvMoniState'", TextView.class);
    target.tvMoniState2 = Utils.findRequiredViewAsType(source, R.id.tv_moni_state2, "field 'tvMoniState2'", TextView.class);
    target.tvMoniName = Utils.findRequiredViewAsType(source, R.id.tv_moni_name, "field 'tvMoniName'", TextView.class);
    target.tvMoniLocal = Utils.findRequiredViewAsType(source, R.id.tv_moni_local, "field 'tvMoniLocal'", TextView.class);
    target.tvMoniId = Utils.findRequiredViewAsType(source, R.id.tv_moni_id, "field 'tvMoniId'", TextView.class);
    // Views that are both a field and a click source are found once and then cast, so the same
    // view object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_monit, "field 'tvMonit' and method 'onViewClicked'");
    target.tvMonit = Utils.castView(view, R.id.tv_monit, "field 'tvMonit'", TextView.class);
    tvMonitView = view;
    // The debouncing listener ignores further taps until its re-enable step has run on the main
    // thread, so a quick double tap fires only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_report, "field 'tvMoniReport' and method 'onViewClicked'");
    target.tvMoniReport = Utils.castView(view, R.id.tv_moni_report, "field 'tvMoniReport'", TextView.class);
    tvMoniReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row container has no field on the holder, only the click handler, so rlDeviceItemView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_device_item, "method 'onViewClicked'");
    rlDeviceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // All six drawables are loaded here, though one bind call uses at most two of them.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.draOn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_on);
    target.draOff = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_off);
    target.draNor = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_nor);
    target.draWarn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_war);
    target.draError = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_error);
    target.draWill = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_will);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoniState = null;
    target.tvMoniState2 = null;
    target.tvMoniName = null;
    target.tvMoniLocal = null;
    target.tvMoniId = null;
    target.tvMonit = null;
    target.tvMoniReport = null;

    // Listeners are removed before the saved views are dropped, so those views no longer call into
    // a released holder.
    tvMonitView.setOnClickListener(null);
    tvMonitView = null;
    tvMoniReportView.setOnClickListener(null);
    tvMoniReportView = null;
    rlDeviceItemView.setOnClickListener(null);
    rlDeviceItemView = null;

    this.target = null;
  }
}
