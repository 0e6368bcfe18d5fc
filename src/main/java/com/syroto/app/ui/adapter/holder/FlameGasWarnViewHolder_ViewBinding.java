/*
 * Connects a FlameGasWarnViewHolder to its inflated row. The constructor finds the timeline view
 * and each text view and layout by resource id, then loads the two gray event icons using the
 * row's resources and theme. unbind clears the view references and marks the binding as spent. The
 * holder's constructor calls initLine on mTimelineView, so this lookup has to finish first.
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

public class FlameGasWarnViewHolder_ViewBinding<T extends FlameGasWarnViewHolder> implements Unbinder {
  /**
   * The holder being filled; a null value means unbind has already run.
   */
  protected T target;

  @UiThread
  public FlameGasWarnViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    target.tvWarnDate = Utils.findRequiredViewAsType(source, R.id.tv_warn_date, "field 'tvWarnDate'", TextView.class);
    target.tvWarnName = Utils.findRequiredViewAsType(source, R.id.tv_warn_name, "field 'tvWarnName'", TextView.class);
    target.tvWarnDesp = Utils.findRequiredViewAsType(source, R.id.tv_warn_desp, "field 'tvWarnDesp'", TextView.class);
    target.tvWarnLocal = Utils.findRequiredViewAsType(source, R.id.tv_warn_local, "field 'tvWarnLocal'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_warn_al_date, "field 'tvUpdateDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_warn_detail, "field 'tvDetail'", TextView.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.layout_plat, "field 'eventLayout'", LinearLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.ll_event_al_date, "field 'updateLayout'", LinearLayout.class);
    // Both icons are loaded with the source view's context theme, so theme attributes inside the
    // drawables resolve against that context.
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
    // Calling unbind twice throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; iconWarnGray and iconFaultGray keep their drawables after
    // unbind.
    target.mTimelineView = null;
    target.tvWarnDate = null;
    target.tvWarnName = null;
    target.tvWarnDesp = null;
    target.tvWarnLocal = null;
    target.tvUpdateDate = null;
    target.tvDetail = null;
    target.eventLayout = null;
    target.updateLayout = null;

    this.target = null;
  }
}
