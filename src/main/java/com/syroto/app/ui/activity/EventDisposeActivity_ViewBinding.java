/*
 * Binds EventDisposeActivity's two tab labels and its frame container from the layout, and sends
 * clicks on either label to onViewClicked through debounced listeners. The clickable views are
 * kept so that unbind can detach their listeners after clearing the three fields.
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

public class EventDisposeActivity_ViewBinding<T extends EventDisposeActivity> extends BaseActivity_ViewBinding<T> {
  private View warnView;
  private View errorView;

  @UiThread
  public EventDisposeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_event_warn, "field 'tvWarn' and method 'onViewClicked'");
    target.tvWarn = Utils.castView(view, R.id.tv_event_warn, "field 'tvWarn'", TextView.class);
    warnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_event_error, "field 'tvError'", TextView.class);
    errorView = view;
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
    // The target is read before super.unbind runs so its fields can be cleared afterwards; the
    // kept label views then lose their listeners.
    T target = this.target;
    super.unbind();

    target.tvWarn = null;
    target.tvError = null;
    target.frameLayout = null;

    warnView.setOnClickListener(null);
    warnView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
