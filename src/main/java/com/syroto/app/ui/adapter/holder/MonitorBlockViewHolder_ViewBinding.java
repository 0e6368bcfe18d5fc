/*
 * Looks up the image, the two text views and the tile container of a MonitorBlockViewHolder row by
 * id, casting each to its declared type, and nulls those four fields on unbind.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class MonitorBlockViewHolder_ViewBinding<T extends MonitorBlockViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MonitorBlockViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these ids fails as soon as the
    // binder is built.
    target.ivMoni = Utils.findRequiredViewAsType(source, R.id.iv_moni, "field 'ivMoni'", ImageView.class);
    target.tvMoniDesp = Utils.findRequiredViewAsType(source, R.id.tv_moni_desp, "field 'tvMoniDesp'", TextView.class);
    target.tvMoniData = Utils.findRequiredViewAsType(source, R.id.tv_moni_data, "field 'tvMoniData'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.layout_item_block, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMoni = null;
    target.tvMoniDesp = null;
    target.tvMoniData = null;
    target.llItem = null;

    this.target = null;
  }
}
