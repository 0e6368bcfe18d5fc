/*
 * Binds EventDetailFragment's two tab labels and its frame by id. If a view is missing, the lookup
 * fails with a message that names the field. Clicks on both labels go to onViewClicked through
 * debouncing listeners. unbind nulls the fields and removes the listeners, so the views and the
 * fragment no longer hold each other.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;

public class EventDetailFragment_ViewBinding<T extends EventDetailFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The label views are kept here so unbind can remove their click listeners after the target's
   * fields are cleared.
   */
  private View tvWarnView;

  private View tvErrorView;

  @UiThread
  public EventDetailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_event_warn, "field 'tvWarn' and method 'onViewClicked'");
    target.tvWarn = Utils.castView(view, R.id.tv_event_warn, "field 'tvWarn'", TextView.class);
    tvWarnView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // causes one tab change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_event_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_event_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvWarn = null;
    target.tvError = null;
    target.frameLayout = null;

    tvWarnView.setOnClickListener(null);
    tvWarnView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
