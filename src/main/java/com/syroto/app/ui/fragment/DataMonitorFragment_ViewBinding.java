/*
 * Wires the monitor fragment's layout to its fields when it is bound, and undoes the wiring on
 * unbind. Each required view is found by id, cast to the field's type and assigned to the
 * fragment. Four views, the search icon, both tab labels and the title, also get click listeners
 * that all forward to onViewClicked. Their references are kept here so unbind can detach the
 * listeners after clearing the fragment's fields.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;
import com.syroto.app.widget.ScaleTextView;

public class DataMonitorFragment_ViewBinding<T extends DataMonitorFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These are kept apart from the fragment's fields so that unbind can still reach the views after
   * those fields are set to null.
   */
  private View ivSearchView;
  private View tvMoniOnlineView;
  private View tvMoniOfflineView;
  private View tvTitleView;

  @UiThread
  public DataMonitorFragment_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in its message.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_menu, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view, whose id
    // onViewClicked uses to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_online, "field 'tvMoniOnline' and method 'onViewClicked'");
    target.tvMoniOnline = Utils.castView(view, R.id.tv_moni_online, "field 'tvMoniOnline'", TextView.class);
    tvMoniOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_offline, "field 'tvMoniOffline' and method 'onViewClicked'");
    target.tvMoniOffline = Utils.castView(view, R.id.tv_moni_offline, "field 'tvMoniOffline'", TextView.class);
    tvMoniOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The frame and the pull arrow have no listener, so a typed lookup alone is enough.
    target.frameMoniLayout = Utils.findRequiredViewAsType(source, R.id.frame_moni_layout, "field 'frameMoniLayout'", FrameLayout.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.toolbar_title, "field 'tvTitle'", ScaleTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();
    target.ivSearch = null;
    target.tvMoniOnline = null;
    target.tvMoniOffline = null;
    target.frameMoniLayout = null;
    target.ivPull = null;
    target.tvTitle = null;

    // Removing each listener and dropping the reference stops these views from keeping the
    // fragment reachable.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvMoniOnlineView.setOnClickListener(null);
    tvMoniOnlineView = null;
    tvMoniOfflineView.setOnClickListener(null);
    tvMoniOfflineView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
