/*
 * Connects a VideoViewHolder to its row layout. The constructor finds each required view, stores
 * it in the holder, and gives four of them (the status badge, the two buttons and the whole row)
 * debouncing listeners that all call onViewClicked. It then loads the status drawables from the
 * row's context and theme. unbind clears the view fields, removes the four listeners and drops the
 * target. A second call to unbind throws IllegalStateException.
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

public class VideoViewHolder_ViewBinding<T extends VideoViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_monit view so unbind can remove its listener.
   */
  private View view2131297220;

  /**
   * Holds the tv_moni_report view so unbind can remove its listener.
   */
  private View view2131297214;

  /**
   * Holds the tv_moni_state2 view so unbind can remove its listener.
   */
  private View view2131297216;

  /**
   * Holds the ll_main_item view so unbind can remove its listener.
   */
  private View view2131296702;

  /**
   * Runs on the UI thread. A missing or wrongly typed view for any id fails here, with the
   * description string naming the field.
   */
  @UiThread
  public VideoViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoniState = Utils.findRequiredViewAsType(source, R.id.tv_moni_state, "field 'tvMoniState'", TextView.class);
    // The status badge is both a field and a click target. It is found once, cast, stored for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_moni_state2, "field 'tvMoniState2' and method 'onViewClicked'");
    target.tvMoniState2 = Utils.castView(view, R.id.tv_moni_state2, "field 'tvMoniState2'", TextView.class);
    view2131297216 = view;
    // Each listener forwards the clicked view. onViewClicked tells the four sources apart by the
    // view's id.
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
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_report, "field 'tvMoniReport' and method 'onViewClicked'");
    target.tvMoniReport = Utils.castView(view, R.id.tv_moni_report, "field 'tvMoniReport'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_main_item, "field 'llItem'", LinearLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button group is only shown or hidden by the holder, so it gets no listener.
    target.llBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_btngroup, "field 'llBtnGroup'", LinearLayout.class);
    // Drawables are resolved against the context's theme, so theme attributes inside them take
    // effect.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared. The drawable fields keep their values.
    target.tvMoniState = null;
    target.tvMoniState2 = null;
    target.tvMoniName = null;
    target.tvMoniLocal = null;
    target.tvMoniId = null;
    target.tvMonit = null;
    target.tvMoniReport = null;
    target.llItem = null;
    target.llBtnGroup = null;

    // The listeners capture target, so they are detached before the references are dropped.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;

    this.target = null;
  }
}
