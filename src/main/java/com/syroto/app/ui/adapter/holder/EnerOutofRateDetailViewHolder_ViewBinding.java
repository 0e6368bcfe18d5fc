/*
 * Binds the three text views and the clickable row of EnerOutofRateDetailViewHolder by id, and
 * routes row clicks through a debouncing listener to onViewClicked. unbind clears the four fields,
 * removes the listener and drops the target; a second call throws.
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

public class EnerOutofRateDetailViewHolder_ViewBinding<T extends EnerOutofRateDetailViewHolder> implements Unbinder {
  protected T target;

  private View llItemView;

  @UiThread
  public EnerOutofRateDetailViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvOutofDateMax = Utils.findRequiredViewAsType(source, R.id.tv_outof_date_max, "field 'tvOutofDateMax'", TextView.class);
    target.tvOutofValueMax = Utils.findRequiredViewAsType(source, R.id.tv_outof_value_max, "field 'tvOutofValueMax'", TextView.class);
    target.tvOutofTimeMax = Utils.findRequiredViewAsType(source, R.id.tv_outof_time_max, "field 'tvOutofTimeMax'", TextView.class);
    View view;
    // The row view is looked up once, cast to LinearLayout for the field, and also kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_outof_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_outof_item, "field 'llItem'", LinearLayout.class);
    // unbind clears the listener through this separate reference, since target.llItem is already
    // null by then.
    llItemView = view;
    // Repeat taps that arrive before ButterKnife re-enables clicks are dropped, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOutofDateMax = null;
    target.tvOutofValueMax = null;
    target.tvOutofTimeMax = null;
    target.llItem = null;

    llItemView.setOnClickListener(null);
    llItemView = null;

    this.target = null;
  }
}
