/*
 * Wires an EnergyOutofBalanceViewHolder to its item layout. The constructor looks up nine views by
 * resource id and stores each in the holder's matching field. It also attaches a debounced click
 * listener to the whole-item container that calls the holder's onViewClick. unbind reverses this
 * by nulling every field and detaching the listener. Between the two calls the binding keeps the
 * target and the clickable container, and unbind is meant to run once.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class EnergyOutofBalanceViewHolder_ViewBinding<T extends EnergyOutofBalanceViewHolder> implements Unbinder {
  protected T target;

  private View llAllItemDetailView;

  @UiThread
  public EnergyOutofBalanceViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.idName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'idName'", TextView.class);
    target.idHeadView = Utils.findRequiredViewAsType(source, R.id.id_head_view, "field 'idHeadView'", LinearLayout.class);
    target.tvElec1 = Utils.findRequiredViewAsType(source, R.id.tv_elec1, "field 'tvElec1'", TextView.class);
    target.tvElec2 = Utils.findRequiredViewAsType(source, R.id.tv_elec2, "field 'tvElec2'", TextView.class);
    target.tvElec3 = Utils.findRequiredViewAsType(source, R.id.tv_elec3, "field 'tvElec3'", TextView.class);
    target.tvElec4 = Utils.findRequiredViewAsType(source, R.id.tv_elec4, "field 'tvElec4'", TextView.class);
    target.tvElec5 = Utils.findRequiredViewAsType(source, R.id.tv_elec5, "field 'tvElec5'", TextView.class);
    target.tvElec6 = Utils.findRequiredViewAsType(source, R.id.tv_elec6, "field 'tvElec6'", TextView.class);
    target.idMoveLayout = Utils.findRequiredViewAsType(source, R.id.id_move_layout, "field 'idMoveLayout'", LinearLayout.class);
    // The container is found without a type cast and kept only in this binding, not on the target,
    // because the binding needs it later to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_all_item_detail, "method 'onViewClick'");
    llAllItemDetailView = view;
    // The debounced listener drops taps that arrive while an earlier tap is still being handled.
    // It forwards each accepted tap to onViewClick, which takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idName = null;
    target.idHeadView = null;
    target.tvElec1 = null;
    target.tvElec2 = null;
    target.tvElec3 = null;
    target.tvElec4 = null;
    target.tvElec5 = null;
    target.tvElec6 = null;
    target.idMoveLayout = null;

    // The listener is removed through the kept reference because the target holds no field for
    // this container.
    llAllItemDetailView.setOnClickListener(null);
    llAllItemDetailView = null;

    this.target = null;
  }
}
