/*
 * Connects a ThermalWarnViewHolder to the views of its timeline item layout and later disconnects
 * it. The constructor finds eight views by id, casts each to its field type, and loads two gray
 * event icons from the item context's resources and theme. No click listener is set, so unbind
 * only clears the eight view fields and the target, and it can run only once.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.github.vipulasri.timelineview.TimelineView;

public class ThermalWarnViewHolder_ViewBinding<T extends ThermalWarnViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ThermalWarnViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The timeline and text ids here carry the _ther form, so this holder's layout must provide
    // those ids rather than the ones the fiber warning row uses.
    view = Utils.findRequiredView(source, R.id.time_marker_ther, "field 'mTimelineView'");
    target.mTimelineView = Utils.castView(view, R.id.time_marker_ther, "field 'mTimelineView'", TimelineView.class);
    view = Utils.findRequiredView(source, R.id.tv_ther_date, "field 'tvWarnDate'");
    target.tvWarnDate = Utils.castView(view, R.id.tv_ther_date, "field 'tvWarnDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ther_name, "field 'tvWarnName'");
    target.tvWarnName = Utils.castView(view, R.id.tv_ther_name, "field 'tvWarnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ther_desp, "field 'tvWarnDesp'");
    target.tvWarnDesp = Utils.castView(view, R.id.tv_ther_desp, "field 'tvWarnDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ther_local, "field 'tvWarnLocal'");
    target.tvWarnLocal = Utils.castView(view, R.id.tv_ther_local, "field 'tvWarnLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ther_state, "field 'tvState'");
    target.tvState = Utils.castView(view, R.id.tv_ther_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ther_res, "field 'tvTherRes'");
    target.tvTherRes = Utils.castView(view, R.id.tv_ther_res, "field 'tvTherRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ther_restore, "field 'llTherRestore'");
    target.llTherRestore = Utils.castView(view, R.id.ll_ther_restore, "field 'llTherRestore'", LinearLayout.class);
    // The icons resolve against the item context's theme; unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.iconWarnGray = Utils.getDrawable(res, theme, R.drawable.event_error_gray);
    target.iconFaultGray = Utils.getDrawable(res, theme, R.drawable.event_fault_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared, since this binding sets no listeners that would need
    // detaching.
    target.mTimelineView = null;
    target.tvWarnDate = null;
    target.tvWarnName = null;
    target.tvWarnDesp = null;
    target.tvWarnLocal = null;
    target.tvState = null;
    target.tvTherRes = null;
    target.llTherRestore = null;

    // target is cleared last, after every view field.
    this.target = null;
  }
}
