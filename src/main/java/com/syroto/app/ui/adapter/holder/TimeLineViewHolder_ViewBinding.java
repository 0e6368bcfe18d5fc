/*
 * Connects a TimeLineViewHolder to its row layout. The constructor looks up each required view by
 * id and stores it in the holder's fields. It attaches debouncing click listeners to the dispose
 * and map buttons, and it resolves drawables and colors from the row's context and theme. Both
 * listeners forward to the holder's onClick. unbind reverses the view and listener part and drops
 * the target. It can succeed only once, because a second call throws IllegalStateException.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.github.vipulasri.timelineview.TimelineView;

public class TimeLineViewHolder_ViewBinding<T extends TimeLineViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the dispose button so unbind can remove its listener.
   */
  private View view2131296348;

  /**
   * Holds the map button so unbind can remove its listener.
   */
  private View view2131296363;

  /**
   * Runs on the UI thread. Each required lookup fails immediately if the id is missing from source
   * or has the wrong view type. The description string names the field in that failure message.
   */
  @UiThread
  public TimeLineViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'mDate'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    // The lookup and the cast are split so the same View can be stored in the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_dispose, "field 'disposeBtn' and method 'onClick'");
    target.disposeBtn = Utils.castView(view, R.id.btn_dispose, "field 'disposeBtn'", Button.class);
    view2131296348 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps reach onClick once. The anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'mapBtn' and method 'onClick'");
    target.mapBtn = Utils.castView(view, R.id.btn_map, "field 'mapBtn'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Drawables and colors are resolved against the context's theme, so theme attributes inside
    // them take effect.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.iconFault = Utils.getDrawable(res, theme, R.drawable.event_fault);
    target.iconGao = Utils.getDrawable(res, theme, R.drawable.event_error);
    target.iconYu = Utils.getDrawable(res, theme, R.drawable.event_warn);
    target.iconFaultGray = Utils.getDrawable(res, theme, R.drawable.event_fault_gray);
    target.iconGaoGray = Utils.getDrawable(res, theme, R.drawable.event_error_gray);
    target.iconYuGray = Utils.getDrawable(res, theme, R.drawable.event_warn_gray);
    target.colorBlue = Utils.getColor(res, theme, R.color.blue);
    target.colorGray = Utils.getColor(res, theme, R.color.gray_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared here. The drawable and color fields keep their values.
    target.mDate = null;
    target.mMessage = null;
    target.mTimelineView = null;
    target.disposeBtn = null;
    target.mapBtn = null;

    // Removing the listeners stops the views from keeping the target alive through the captured
    // reference.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;

    this.target = null;
  }
}
