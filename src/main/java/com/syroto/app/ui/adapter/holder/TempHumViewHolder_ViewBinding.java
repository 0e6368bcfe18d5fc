/*
 * Connects a TempHumViewHolder to the views of its item layout and later disconnects it. The
 * constructor finds ten views by id and casts each to its field's type. Three of them, the status
 * label, the row layout and the real-time button, get a click listener that calls the holder's
 * onViewClicked with the tapped view. It also loads six status drawables from the item context,
 * and unbind clears the ten view fields and the three listeners and can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class TempHumViewHolder_ViewBinding<T extends TempHumViewHolder> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can detach the listeners placed on them; each is
   * null after unbind.
   */
  private View tvMoniState2View;
  private View llItemView;
  private View tvBtnView;

  @UiThread
  public TempHumViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_moni_state, "field 'tvMoniState'");
    target.tvMoniState = Utils.castView(view, R.id.tv_moni_state, "field 'tvMoniState'", TextView.class);
    // This view is both the tvMoniState2 field and a click source, so the lookup message names
    // both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_moni_state2, "field 'tvMoniState2' and method 'onViewClicked'");
    target.tvMoniState2 = Utils.castView(view, R.id.tv_moni_state2, "field 'tvMoniState2'", TextView.class);
    tvMoniState2View = view;
    // Each listener passes the tapped view through, and onViewClicked switches on its id to tell
    // the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_name, "field 'tvMoniName'");
    target.tvMoniName = Utils.castView(view, R.id.tv_moni_name, "field 'tvMoniName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_moni_local, "field 'tvMoniLocal'");
    target.tvMoniLocal = Utils.castView(view, R.id.tv_moni_local, "field 'tvMoniLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_moni_id, "field 'tvMoniId'");
    target.tvMoniId = Utils.castView(view, R.id.tv_moni_id, "field 'tvMoniId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_monit, "field 'tvMonit'");
    target.tvMonit = Utils.castView(view, R.id.tv_monit, "field 'tvMonit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_moni_report, "field 'tvMoniReport'");
    target.tvMoniReport = Utils.castView(view, R.id.tv_moni_report, "field 'tvMoniReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_main_item, "field 'llItem'", LinearLayout.class);
    llItemView = view;
    // The debouncing base listener filters rapid repeat taps before doClick reaches the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The real-time button id maps to the field tvBtn, the view bind shows only for online
    // devices.
    view = Utils.findRequiredView(source, R.id.tv_temphum_real, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_temphum_real, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btngroup, "field 'llGroup'");
    target.llGroup = Utils.castView(view, R.id.ll_btngroup, "field 'llGroup'", LinearLayout.class);
    // Drawables resolve against the item context's resources and theme; they are assigned once
    // here and unbind leaves them on the holder.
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoniState = null;
    target.tvMoniState2 = null;
    target.tvMoniName = null;
    target.tvMoniLocal = null;
    target.tvMoniId = null;
    target.tvMonit = null;
    target.tvMoniReport = null;
    target.llItem = null;
    target.tvBtn = null;
    target.llGroup = null;

    // Removing each listener breaks the link from the view back to the holder that the anonymous
    // listener holds through target.
    tvMoniState2View.setOnClickListener(null);
    tvMoniState2View = null;
    llItemView.setOnClickListener(null);
    llItemView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;

    // target is cleared last, after every view field and listener has been released.
    this.target = null;
  }
}
