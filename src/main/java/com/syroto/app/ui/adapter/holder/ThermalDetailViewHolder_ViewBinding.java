/*
 * Connects a ThermalDetailViewHolder to its item views and later disconnects it. The constructor
 * finds seven views by id, casts each to its field type, and makes the thermal row layout call the
 * holder's onViewClicked on a tap. unbind clears those seven fields and the listener and can run
 * only once.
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

public class ThermalDetailViewHolder_ViewBinding<T extends ThermalDetailViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the row's click listener; null after unbind.
   */
  private View llThermalView;

  @UiThread
  public ThermalDetailViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_d1_temper, "field 'tvD1Temper'");
    target.tvD1Temper = Utils.castView(view, R.id.tv_d1_temper, "field 'tvD1Temper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area1_max_temper, "field 'tvArea1MaxTemper'");
    target.tvArea1MaxTemper = Utils.castView(view, R.id.tv_area1_max_temper, "field 'tvArea1MaxTemper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area1_avg_temper, "field 'tvArea1AvgTemper'");
    target.tvArea1AvgTemper = Utils.castView(view, R.id.tv_area1_avg_temper, "field 'tvArea1AvgTemper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area1_temper, "field 'tvArea1Temper'");
    target.tvArea1Temper = Utils.castView(view, R.id.tv_area1_temper, "field 'tvArea1Temper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area_temper, "field 'llAreaTemper'");
    target.llAreaTemper = Utils.castView(view, R.id.ll_area_temper, "field 'llAreaTemper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_temper_title, "field 'tvTemperTitle'");
    target.tvTemperTitle = Utils.castView(view, R.id.tv_temper_title, "field 'tvTemperTitle'", TextView.class);
    // The row layout is both the llThermal field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_thermal, "field 'llThermal' and method 'onViewClicked'");
    target.llThermal = Utils.castView(view, R.id.ll_thermal, "field 'llThermal'", LinearLayout.class);
    llThermalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvD1Temper = null;
    target.tvArea1MaxTemper = null;
    target.tvArea1AvgTemper = null;
    target.tvArea1Temper = null;
    target.llAreaTemper = null;
    target.tvTemperTitle = null;
    target.llThermal = null;

    // Removing the listener drops the view's hold on the holder, which the anonymous listener
    // keeps through target.
    llThermalView.setOnClickListener(null);
    llThermalView = null;

    this.target = null;
  }
}
