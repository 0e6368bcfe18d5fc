/*
 * Connects AreaViewHolder's seven text fields to the card layout and routes clicks on the device
 * and error labels to the shared onViewClicked. The constructor assigns the fields in order and
 * attaches one listener per clickable label. unbind clears the fields, detaches both listeners and
 * throws if called again.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class AreaViewHolder_ViewBinding<T extends AreaViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the device label's listener.
   */
  private View view2131297040;

  /**
   * Kept for the same purpose for the error label.
   */
  private View view2131297041;

  @UiThread
  public AreaViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvAreaContact = Utils.findRequiredViewAsType(source, R.id.tv_area_contact, "field 'tvAreaContact'", TextView.class);
    target.tvAreaTel = Utils.findRequiredViewAsType(source, R.id.tv_area_tel, "field 'tvAreaTel'", TextView.class);
    target.tvAreaDevCount = Utils.findRequiredViewAsType(source, R.id.tv_area_dev_count, "field 'tvAreaDevCount'", TextView.class);
    target.tvNotCount = Utils.findRequiredViewAsType(source, R.id.tv_not_count, "field 'tvNotCount'", TextView.class);
    // Each clickable label is found once, stored in its field and given a listener, so the field
    // and the clicked view are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_area_device, "field 'tvAreaDevice' and method 'onViewClicked'");
    target.tvAreaDevice = Utils.castView(view, R.id.tv_area_device, "field 'tvAreaDevice'", TextView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_error, "field 'tvAreaError' and method 'onViewClicked'");
    target.tvAreaError = Utils.castView(view, R.id.tv_area_error, "field 'tvAreaError'", TextView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAreaName = null;
    target.tvAreaContact = null;
    target.tvAreaTel = null;
    target.tvAreaDevCount = null;
    target.tvNotCount = null;
    target.tvAreaDevice = null;
    target.tvAreaError = null;

    // Listeners are removed before their references are dropped; after that, only the null target
    // guards against a repeat call.
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;

    this.target = null;
  }
}
