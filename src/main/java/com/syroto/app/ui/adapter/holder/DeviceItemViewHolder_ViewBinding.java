/*
 * Binds DeviceItemViewHolder's two text views by id and resolves R.color.red against the source
 * view's theme into the redColor int. unbind clears the two view fields; redColor is a primitive
 * and stays as set.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class DeviceItemViewHolder_ViewBinding<T extends DeviceItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);

    // The colour is read through the inflated view's context, so any theme set on that context
    // applies.
    Context context = source.getContext();
    target.redColor = Utils.getColor(context.getResources(), context.getTheme(), R.color.red);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.state = null;

    this.target = null;
  }
}
