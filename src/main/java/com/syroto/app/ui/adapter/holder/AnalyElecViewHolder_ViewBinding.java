/*
 * Connects AnalyElecViewHolder's nine view fields to its row layout and forwards taps on the
 * detail area to onViewClick. The constructor resolves each view by id in one pass. unbind
 * reverses this by clearing the fields and the click listener, and it refuses to run a second
 * time.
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

public class AnalyElecViewHolder_ViewBinding<T extends AnalyElecViewHolder> implements Unbinder {
  protected T target;

  /**
   * The detail area has no field on the holder, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View view2131296672;

  @UiThread
  public AnalyElecViewHolder_ViewBinding(final T target, View source) {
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
    // Looked up only for its click handler; a layout without this id makes construction throw.
    view = Utils.findRequiredView(source, R.id.ll_all_item_detail, "method 'onViewClick'");
    view2131296672 = view;
    // Debouncing drops fast repeated taps, so a burst of taps triggers onViewClick once.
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

    // Removing the listener stops the view from referring to the holder through the anonymous
    // class.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;

    this.target = null;
  }
}
