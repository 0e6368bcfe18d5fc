/*
 * Binds an EventErrorViewHolder to its row layout. The constructor finds seven views by id and
 * stores them in the holder. The detail, local and service buttons also get debounced click
 * listeners that pass the tapped view to the holder's onClick. unbind nulls the seven fields,
 * detaches the three listeners and clears the target, and a second call throws
 * IllegalStateException.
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

public class EventErrorViewHolder_ViewBinding<T extends EventErrorViewHolder> implements Unbinder {
  protected T target;

  private View tvErrorDetailView;

  private View tvErrorLocalView;

  private View tvServiceView;

  @UiThread
  public EventErrorViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvErrorDate = Utils.findRequiredViewAsType(source, R.id.tv_error_date, "field 'tvErrorDate'", TextView.class);
    target.tvErrorName = Utils.findRequiredViewAsType(source, R.id.tv_error_name, "field 'tvErrorName'", TextView.class);
    target.tvErrorDesp = Utils.findRequiredViewAsType(source, R.id.tv_error_desp, "field 'tvErrorDesp'", TextView.class);
    // Each view that is both a field and a click source is looked up once. It is then cast to
    // TextView for the holder field, and the uncast reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_error_detail, "field 'tvErrorDetail' and method 'onClick'");
    target.tvErrorDetail = Utils.castView(view, R.id.tv_error_detail, "field 'tvErrorDetail'", TextView.class);
    tvErrorDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded because onClick chooses the action code by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_local, "field 'tvErrorLocal' and method 'onClick'");
    target.tvErrorLocal = Utils.castView(view, R.id.tv_error_local, "field 'tvErrorLocal'", TextView.class);
    tvErrorLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout group has no click handler, so only the holder field refers to it.
    target.layoutPlat = Utils.findRequiredViewAsType(source, R.id.layout_error_plat, "field 'layoutPlat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_error_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvErrorDate = null;
    target.tvErrorName = null;
    target.tvErrorDesp = null;
    target.tvErrorDetail = null;
    target.tvErrorLocal = null;
    target.layoutPlat = null;
    target.tvService = null;

    // Listeners are removed through this binding's own references because the holder's fields were
    // already nulled just above. Without this, the views would still call into the holder after
    // unbind.
    tvErrorDetailView.setOnClickListener(null);
    tvErrorDetailView = null;
    tvErrorLocalView.setOnClickListener(null);
    tvErrorLocalView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;

    this.target = null;
  }
}
