/*
 * Connects a TempFiberWarnViewHolder to the views inside one item layout and later disconnects it.
 * The constructor looks up nine views by id and casts each to the type of the holder field it
 * fills. It also hooks the detail text to the holder's onViewClicked and loads two gray event
 * icons through the item context's resources and theme. unbind reverses this by clearing the view
 * fields and the click listener, and it can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.github.vipulasri.timelineview.TimelineView;

public class TempFiberWarnViewHolder_ViewBinding<T extends TempFiberWarnViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener placed on the detail view; it is null after
   * unbind.
   */
  private View detailView;

  @UiThread
  public TempFiberWarnViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.time_marker, "field 'mTimelineView'");
    target.mTimelineView = Utils.castView(view, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    view = Utils.findRequiredView(source, R.id.tv_warn_date, "field 'tvWarnDate'");
    target.tvWarnDate = Utils.castView(view, R.id.tv_warn_date, "field 'tvWarnDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warn_name, "field 'tvWarnName'");
    target.tvWarnName = Utils.castView(view, R.id.tv_warn_name, "field 'tvWarnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warn_desp, "field 'tvWarnDesp'");
    target.tvWarnDesp = Utils.castView(view, R.id.tv_warn_desp, "field 'tvWarnDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warn_local, "field 'tvWarnLocal'");
    target.tvWarnLocal = Utils.castView(view, R.id.tv_warn_local, "field 'tvWarnLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warn_al_date, "field 'tvUpdateDate'");
    target.tvUpdateDate = Utils.castView(view, R.id.tv_warn_al_date, "field 'tvUpdateDate'", TextView.class);
    // The detail view fills tvDetail and is also wired to onViewClicked, which gets the clicked
    // view so the holder can tell which control fired.
    view = Utils.findRequiredView(source, R.id.tv_warn_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_warn_detail, "field 'tvDetail'", TextView.class);
    detailView = view;
    // The debouncing base listener filters out rapid repeat clicks before doClick forwards to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_plat, "field 'eventLayout'");
    target.eventLayout = Utils.castView(view, R.id.layout_plat, "field 'eventLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_event_al_date, "field 'updateLayout'");
    target.updateLayout = Utils.castView(view, R.id.ll_event_al_date, "field 'updateLayout'", LinearLayout.class);
    // Drawables are loaded through the item's own context so any theme attributes in them resolve
    // against that context's theme.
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
    // After the first unbind target is null, so a second call throws instead of acting on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimelineView = null;
    target.tvWarnDate = null;
    target.tvWarnName = null;
    target.tvWarnDesp = null;
    target.tvWarnLocal = null;
    target.tvUpdateDate = null;
    target.tvDetail = null;
    target.eventLayout = null;
    target.updateLayout = null;

    // Removing the listener breaks the path from the view back to the holder, which the anonymous
    // listener reaches through target.
    detailView.setOnClickListener(null);
    detailView = null;

    // target is cleared last; the icons in iconWarnGray and iconFaultGray are left set on the
    // holder.
    this.target = null;
  }
}
