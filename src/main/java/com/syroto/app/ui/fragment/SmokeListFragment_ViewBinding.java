/*
 * Binds SmokeListFragment's tab labels, frame, toolbar icons and title by id. Clicks on the online
 * tab, the offline tab and the back icon all go to one onViewClicked(View) method, which branches
 * on the clicked view's id. The three clickable views are kept in fields so unbind can remove
 * their listeners. unbind nulls the six view fields first, then detaches and clears those three
 * references.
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

public class SmokeListFragment_ViewBinding<T extends SmokeListFragment> extends BaseFragment_ViewBinding<T> {
  private View onlineView;
  private View offlineView;
  private View backView;

  @UiThread
  public SmokeListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // One local view variable is reused for each clickable view: find it untyped, cast it into its
    // field, keep it for unbind, then attach a debounced listener.
    View view = Utils.findRequiredView(source, R.id.tv_moni_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_moni_online, "field 'tvOnline'", TextView.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked chooses its action from that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_moni_offline, "field 'tvOffline'", TextView.class);
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameMoniLayout = Utils.findRequiredViewAsType(source, R.id.frame_moni_layout, "field 'frameMoniLayout'", FrameLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", ScaleTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read before super.unbind() so the fields can still be nulled afterwards.
    super.unbind();

    target.tvOnline = null;
    target.tvOffline = null;
    target.frameMoniLayout = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Each listener captures the final target, so clearing it drops the view's reference to the
    // fragment.
    onlineView.setOnClickListener(null);
    onlineView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
