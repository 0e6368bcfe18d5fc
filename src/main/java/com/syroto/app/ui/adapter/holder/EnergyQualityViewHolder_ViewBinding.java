/*
 * Wires an EnergyQualityViewHolder to its item layout. The constructor looks up nine views by id
 * and assigns them to the holder's fields. It also sets a debounced click listener on the item
 * container that calls the holder's onViewClick. unbind nulls those fields, removes the listener
 * and clears the stored target. The container reference lives only in this binding, so the
 * constructor must run before unbind, and unbind works once.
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

public class EnergyQualityViewHolder_ViewBinding<T extends EnergyQualityViewHolder> implements Unbinder {
  protected T target;

  private View llAllItemDetailView;

  @UiThread
  public EnergyQualityViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class. The quoted text names the field in that error.
    target.idName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'idName'", TextView.class);
    target.idHeadView = Utils.findRequiredViewAsType(source, R.id.id_head_view, "field 'idHeadView'", LinearLayout.class);
    target.tvElec1 = Utils.findRequiredViewAsType(source, R.id.tv_elec1, "field 'tvElec1'", TextView.class);
    target.tvElec2 = Utils.findRequiredViewAsType(source, R.id.tv_elec2, "field 'tvElec2'", TextView.class);
    target.tvElec3 = Utils.findRequiredViewAsType(source, R.id.tv_elec3, "field 'tvElec3'", TextView.class);
    target.tvElec4 = Utils.findRequiredViewAsType(source, R.id.tv_elec4, "field 'tvElec4'", TextView.class);
    target.tvElec5 = Utils.findRequiredViewAsType(source, R.id.tv_elec5, "field 'tvElec5'", TextView.class);
    target.tvElec6 = Utils.findRequiredViewAsType(source, R.id.tv_elec6, "field 'tvElec6'", TextView.class);
    target.idMoveLayout = Utils.findRequiredViewAsType(source, R.id.id_move_layout, "field 'idMoveLayout'", LinearLayout.class);
    // The container is not a holder field, so it is kept here for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_all_item_detail, "method 'onViewClick'");
    llAllItemDetailView = view;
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
    // A repeated unbind sees the cleared target and throws IllegalStateException instead of
    // failing on null views.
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

    llAllItemDetailView.setOnClickListener(null);
    llAllItemDetailView = null;

    this.target = null;
  }
}
