/*
 * Binds the views of a VideoListActivity from a source view hierarchy and wires click handling.
 * Two text views are stored on the target, and clicks on each go through a debouncing listener to
 * the same target.onViewClicked method. A frame layout is bound as a plain field. The clickable
 * views are kept in this binding's own fields so that unbind() can clear the target's fields and
 * detach both click listeners.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class VideoListActivity_ViewBinding<T extends VideoListActivity> extends BaseActivity_ViewBinding<T> {
  private View tvMoniOnlineView;
  private View tvMoniOfflineView;

  @UiThread
  public VideoListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_moni_online, "field 'tvMoniOnline' and method 'onViewClicked'");
    target.tvMoniOnline = Utils.castView(view, R.id.tv_moni_online, "field 'tvMoniOnline'", TextView.class);
    // Kept here, not only on the target, because unbind() clears target.tvMoniOnline before it
    // removes this view's click listener.
    tvMoniOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_offline, "field 'tvMoniOffline' and method 'onViewClicked'");
    target.tvMoniOffline = Utils.castView(view, R.id.tv_moni_offline, "field 'tvMoniOffline'", TextView.class);
    tvMoniOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameMoniLayout = Utils.findRequiredViewAsType(source, R.id.frame_moni_layout, "field 'frameMoniLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvMoniOnline = null;
    target.tvMoniOffline = null;
    target.frameMoniLayout = null;

    // unbind() must run at most once, because these fields are set to null right after use and a
    // second call would throw NullPointerException.
    tvMoniOnlineView.setOnClickListener(null);
    tvMoniOnlineView = null;
    tvMoniOfflineView.setOnClickListener(null);
    tvMoniOfflineView = null;
  }
}
