/*
 * Binds an EventViewHolder to its timeline row. The constructor finds eight views by id and gives
 * the detail, local and service buttons debounced listeners that pass the tapped view to
 * onViewClicked. It also loads three drawables using the source view's resources and theme. unbind
 * nulls the eight view fields, detaches the three listeners and clears the target, leaving the
 * drawable fields as they were. A second unbind throws IllegalStateException.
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

public class EventViewHolder_ViewBinding<T extends EventViewHolder> implements Unbinder {
  protected T target;

  private View warnDetailView;

  private View warnLocalView;

  private View warnServiceView;

  @UiThread
  public EventViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    target.tvWarnDate = Utils.findRequiredViewAsType(source, R.id.tv_warn_date, "field 'tvWarnDate'", TextView.class);
    target.tvWarnName = Utils.findRequiredViewAsType(source, R.id.tv_warn_name, "field 'tvWarnName'", TextView.class);
    target.tvWarnDesp = Utils.findRequiredViewAsType(source, R.id.tv_warn_desp, "field 'tvWarnDesp'", TextView.class);
    // This one lookup serves twice: once as the tvWarnDetail field after a checked cast, and once
    // as warnDetailView, which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_warn_detail, "field 'tvWarnDetail' and method 'onViewClicked'");
    target.tvWarnDetail = Utils.castView(view, R.id.tv_warn_detail, "field 'tvWarnDetail'", TextView.class);
    warnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked selects the action code by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warn_local, "field 'tvWarnLocal' and method 'onViewClicked'");
    target.tvWarnLocal = Utils.castView(view, R.id.tv_warn_local, "field 'tvWarnLocal'", TextView.class);
    warnLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPlat = Utils.findRequiredViewAsType(source, R.id.layout_plat, "field 'layoutPlat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_warn_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_warn_service, "field 'tvService'", TextView.class);
    warnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The drawables are resolved with the source view's context so that theme attributes in them
    // follow that view's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.iconWarnGray = Utils.getDrawable(res, theme, R.drawable.event_error_gray);
    target.iconFaultGray = Utils.getDrawable(res, theme, R.drawable.event_fault_gray);
    target.iconEarlyWarn = Utils.getDrawable(res, theme, R.drawable.event_warn);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call stops here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimelineView = null;
    target.tvWarnDate = null;
    target.tvWarnName = null;
    target.tvWarnDesp = null;
    target.tvWarnDetail = null;
    target.tvWarnLocal = null;
    target.layoutPlat = null;
    target.tvService = null;

    // The listener is removed through the kept reference because target.tvWarnDetail was set to
    // null a few statements earlier.
    warnDetailView.setOnClickListener(null);
    warnDetailView = null;
    warnLocalView.setOnClickListener(null);
    warnLocalView = null;
    warnServiceView.setOnClickListener(null);
    warnServiceView = null;

    this.target = null;
  }
}
