/*
 * Connects AnalyDeviceViewHolder's fields to its row layout and wires the row container's click to
 * onViewClicked. The constructor finds each view by id. unbind nulls the fields and detaches the
 * listener, and it throws if it runs twice.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class AnalyDeviceViewHolder_ViewBinding<T extends AnalyDeviceViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable container so unbind can remove the listener it was given.
   */
  private View view2131296833;

  @UiThread
  public AnalyDeviceViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvItemDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_item_device_name, "field 'tvItemDeviceName'", TextView.class);
    target.ivDeviceArrorw = Utils.findRequiredViewAsType(source, R.id.iv_device_arrorw, "field 'ivDeviceArrorw'", ImageView.class);
    // The container is fetched once as a plain View and then cast, so the same instance serves as
    // both the field and the click target.
    view = Utils.findRequiredView(source, R.id.rl_all_search, "field 'rlAllSearch' and method 'onViewClicked'");
    target.rlAllSearch = Utils.castView(view, R.id.rl_all_search, "field 'rlAllSearch'", RelativeLayout.class);
    view2131296833 = view;
    // The debouncing listener drops rapid repeated taps before forwarding one to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_device_online, "field 'tvOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemDeviceName = null;
    target.ivDeviceArrorw = null;
    target.rlAllSearch = null;
    target.tvOnline = null;

    view2131296833.setOnClickListener(null);
    view2131296833 = null;

    this.target = null;
  }
}
