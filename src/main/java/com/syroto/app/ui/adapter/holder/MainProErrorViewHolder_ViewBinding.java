/*
 * Connects a MainProErrorViewHolder to its inflated row. The constructor finds the three text
 * views and the WrapTextView used for the detail by resource id. unbind clears them and marks the
 * binding as spent, and the holder's bind needs all four fields set before it runs.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.widget.WrapTextView;

public class MainProErrorViewHolder_ViewBinding<T extends MainProErrorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainProErrorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvItemComp = Utils.findRequiredViewAsType(source, R.id.tv_item_comp, "field 'tvItemComp'", TextView.class);
    target.tvItemDevName = Utils.findRequiredViewAsType(source, R.id.tv_item_dev_name, "field 'tvItemDevName'", TextView.class);
    target.tvItemHaptime = Utils.findRequiredViewAsType(source, R.id.tv_item_haptime, "field 'tvItemHaptime'", TextView.class);
    target.tvItemDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_detail, "field 'tvItemDetail'", WrapTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemComp = null;
    target.tvItemDevName = null;
    target.tvItemHaptime = null;
    target.tvItemDetail = null;

    this.target = null;
  }
}
