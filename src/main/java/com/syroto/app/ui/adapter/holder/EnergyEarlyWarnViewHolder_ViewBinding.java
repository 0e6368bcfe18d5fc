/*
 * Fills EnergyEarlyWarnViewHolder's five views by id and loads the event_warn drawable into
 * warnDrawable, using the source view's resources and theme. The bounded type parameter lets this
 * binding serve any EnergyEarlyWarnViewHolder, whatever its item type.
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
import com.github.vipulasri.timelineview.TimelineView;

public class EnergyEarlyWarnViewHolder_ViewBinding<T extends EnergyEarlyWarnViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnergyEarlyWarnViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEnerUpTime = Utils.findRequiredViewAsType(source, R.id.tv_ener_up_time, "field 'tvEnerUpTime'", TextView.class);
    target.tvEnerUpDate = Utils.findRequiredViewAsType(source, R.id.tv_ener_up_date, "field 'tvEnerUpDate'", TextView.class);
    // The view at energy_time_marker must be a TimelineView, or findRequiredViewAsType throws and
    // names mTimelineView.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.energy_time_marker, "field 'mTimelineView'", TimelineView.class);
    target.tvDivideName = Utils.findRequiredViewAsType(source, R.id.tv_divide_name, "field 'tvDivideName'", TextView.class);
    target.tvUpDesp = Utils.findRequiredViewAsType(source, R.id.tv_up_desp, "field 'tvUpDesp'", TextView.class);

    Context context = source.getContext();
    target.warnDrawable = Utils.getDrawable(context.getResources(), context.getTheme(), R.drawable.event_warn);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; warnDrawable keeps its reference after unbind.
    target.tvEnerUpTime = null;
    target.tvEnerUpDate = null;
    target.mTimelineView = null;
    target.tvDivideName = null;
    target.tvUpDesp = null;

    this.target = null;
  }
}
