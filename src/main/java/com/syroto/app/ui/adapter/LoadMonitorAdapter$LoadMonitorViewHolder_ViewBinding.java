/*
 * Binds the views and arrow drawables of a LoadMonitorAdapter.LoadMonitorViewHolder from its item
 * view and later releases them. The constructor looks up each view by id through ButterKnife's
 * required lookup, which fails on a missing or mistyped view. It then loads both drawables through
 * the item view's context and theme. unbind clears the view fields and the target, and a second
 * call throws.
 */
package com.syroto.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LoadMonitorAdapter$LoadMonitorViewHolder_ViewBinding<T extends LoadMonitorAdapter.LoadMonitorViewHolder> implements Unbinder {
  /**
   * The held target goes null after unbind, and that null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public LoadMonitorAdapter$LoadMonitorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expandButton'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'innerRecyclerView'", RecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);

    // Resources and theme come from the item view's context, so the drawables follow that view's
    // theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.up = Utils.getDrawable(res, theme, R.drawable.expand_less);
    target.down = Utils.getDrawable(res, theme, R.drawable.expand_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views are released; the up and down drawables stay on the holder.
    target.layout = null;
    target.expandableLayout = null;
    target.expandButton = null;
    target.address = null;
    target.innerRecyclerView = null;
    target.icon = null;

    this.target = null;
  }
}
