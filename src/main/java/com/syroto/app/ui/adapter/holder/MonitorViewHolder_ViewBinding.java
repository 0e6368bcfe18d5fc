/*
 * Wires a MonitorViewHolder to its row. It looks up seven text views and attaches a debouncing
 * click listener to four views, each forwarding to onViewClicked. It also loads seven state
 * drawables with the row's theme. The four clickable views are kept in private fields because
 * unbind must detach their listeners after nulling the holder's fields; target is cleared last, so
 * a second unbind throws.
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

public class MonitorViewHolder_ViewBinding<T extends MonitorViewHolder> implements Unbinder {
  protected T target;

  /**
   * Views that carry a click listener, held so unbind can detach it; rlDeviceItemView has no
   * matching holder field.
   */
  private View moniState2View;

  private View monitView;

  private View moniReportView;

  private View rlDeviceItemView;

  @UiThread
  public MonitorViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMoniState = Utils.findRequiredViewAsType(source, R.id.tv_moni_state, "field 'tvMoniState'", TextView.class);
    View view;
    // findRequiredView and castView split the lookup so one view object serves both as the field
    // and as the click source; a missing id or a non-TextView fails here with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_moni_state2, "field 'tvMoniState2' and method 'onViewClicked'");
    target.tvMoniState2 = Utils.castView(view, R.id.tv_moni_state2, "field 'tvMoniState2'", TextView.class);
    moniState2View = view;
    // The listener passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoniName = Utils.findRequiredViewAsType(source, R.id.tv_moni_name, "field 'tvMoniName'", TextView.class);
    target.tvMoniLocal = Utils.findRequiredViewAsType(source, R.id.tv_moni_local, "field 'tvMoniLocal'", TextView.class);
    target.tvMoniId = Utils.findRequiredViewAsType(source, R.id.tv_moni_id, "field 'tvMoniId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_monit, "field 'tvMonit' and method 'onViewClicked'");
    target.tvMonit = Utils.castView(view, R.id.tv_monit, "field 'tvMonit'", TextView.class);
    monitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_report, "field 'tvMoniReport' and method 'onViewClicked'");
    target.tvMoniReport = Utils.castView(view, R.id.tv_moni_report, "field 'tvMoniReport'", TextView.class);
    moniReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row container is only a click source, so it is found but never stored in the holder.
    view = Utils.findRequiredView(source, R.id.rl_device_item, "method 'onViewClicked'");
    rlDeviceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Drawables are resolved against the theme of the context that holds the row view.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.draOn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_on);
    target.draOff = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_off);
    target.draNor = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_nor);
    target.draWarn = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_war);
    target.draError = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_error);
    target.draWill = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_will);
    target.draNot = Utils.getDrawable(res, theme, R.drawable.shape_mon_sta_not);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoniState = null;
    target.tvMoniState2 = null;
    target.tvMoniName = null;
    target.tvMoniLocal = null;
    target.tvMoniId = null;
    target.tvMonit = null;
    target.tvMoniReport = null;

    // Each listener is set to null before its view reference is dropped, so the views no longer
    // point back to the holder through the anonymous listeners.
    moniState2View.setOnClickListener(null);
    moniState2View = null;
    monitView.setOnClickListener(null);
    monitView = null;
    moniReportView.setOnClickListener(null);
    moniReportView = null;
    rlDeviceItemView.setOnClickListener(null);
    rlDeviceItemView = null;

    this.target = null;
  }
}
