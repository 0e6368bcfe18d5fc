/*
 * Looks up the city label and the nested company list under the source view and stores them into
 * the holder's fields. unbind clears both, and a second unbind throws because target is null by
 * then.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

public class SearchCompViewHolder_ViewBinding<T extends SearchCompViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCompViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvItemSeCity = Utils.findRequiredViewAsType(source, R.id.tv_item_se_city, "field 'tvItemSeCity'", TextView.class);
    // The lookup fails with an error naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.rvSearchComp = Utils.findRequiredViewAsType(source, R.id.rv_search_comp, "field 'rvSearchComp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemSeCity = null;
    target.rvSearchComp = null;

    this.target = null;
  }
}
