/*
 * Fills the company row holder's view fields and its up and down arrow drawables from a row view,
 * and nulls the view fields again on unbind. Each lookup fails if the id is missing or the view
 * has the wrong type.
 */
package com.syroto.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AnalyDeviceCompAdapter$AnalyDeviceCompViewHolder_ViewBinding<T extends AnalyDeviceCompAdapter.AnalyDeviceCompViewHolder> implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind sets it to null to mark the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public AnalyDeviceCompAdapter$AnalyDeviceCompViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvItemDevCity = Utils.findRequiredViewAsType(source, R.id.tv_item_dev_city, "field 'tvItemDevCity'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show_device, "field 'ivShow'", ImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.rvDevComp = Utils.findRequiredViewAsType(source, R.id.rv_dev_comp, "field 'rvDevComp'", RecyclerView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    target.tvDevCount = Utils.findRequiredViewAsType(source, R.id.tv_item_dev_count, "field 'tvDevCount'", TextView.class);

    // Both arrow drawables are loaded with the row context's theme. They are not nulled in unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.icUp = Utils.getDrawable(res, theme, R.drawable.ic_up);
    target.icDown = Utils.getDrawable(res, theme, R.drawable.ic_down);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemDevCity = null;
    target.ivShow = null;
    target.expandableLayout = null;
    target.rvDevComp = null;
    target.rlExpand = null;
    target.tvDevCount = null;

    this.target = null;
  }
}
