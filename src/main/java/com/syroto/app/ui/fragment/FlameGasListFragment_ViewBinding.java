/*
 * Binds FlameGasListFragment's tab labels, frame, menu icon, title and back icon, and routes
 * clicks on the two tabs and the back icon to onViewClicked through debouncing listeners. The
 * three clickable views are kept in fields so unbind can detach their listeners after clearing the
 * target's references.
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

public class FlameGasListFragment_ViewBinding<T extends FlameGasListFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131297213;

  private View view2131297212;

  private View view2131296557;

  @UiThread
  public FlameGasListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Looked up once and used as both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.tv_moni_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_moni_online, "field 'tvOnline'", TextView.class);
    view2131297213 = view;
    // Each debouncing listener forwards the clicked view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moni_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_moni_offline, "field 'tvOffline'", TextView.class);
    view2131297212 = view;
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
    view2131296557 = view;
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
    // Base fields are released first, then this target's own fields and listeners.
    super.unbind();

    target.tvOnline = null;
    target.tvOffline = null;
    target.frameMoniLayout = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Removing the listeners drops their references to the target.
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
