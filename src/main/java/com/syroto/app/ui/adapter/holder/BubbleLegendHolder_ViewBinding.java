/*
 * Wires BubbleLegendHolder to its layout with ButterKnife. The constructor looks up both views by
 * id and stores them in the holder, and unbind clears them again, so each is expected to be called
 * once, in that order.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class BubbleLegendHolder_ViewBinding<T extends BubbleLegendHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BubbleLegendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field in that error.
    target.viewCir = Utils.findRequiredView(source, R.id.view_cir_l, "field 'viewCir'");
    target.tvChartDesp = Utils.findRequiredViewAsType(source, R.id.tv_chart_desp_l, "field 'tvChartDesp'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewCir = null;
    target.tvChartDesp = null;

    this.target = null;
  }
}
