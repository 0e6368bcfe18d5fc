/*
 * Extends the activity binding with the recycler_view, refresh_layout and multi_state_view
 * lookups; the fields are set before BaseListActivity.onViewsBound hands them to ListPaging, so a
 * view missing from the layout arrives there as null.
 */
package com.syroto.app.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.RefreshLayout;

import com.syroto.app.R;

/**
 * Adds the list, refresh and state views; each is optional, as not every list layout has all three.
 */
public class BaseListActivity_ViewBinding<T extends BaseListActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public BaseListActivity_ViewBinding(T target, View source) {
    // The parent runs first, so target is stored and the toolbar and title are set before the list
    // views.
    super(target, source);

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultiStateView = Utils.findOptionalViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind, which nulls this.target, or throws if already unbound.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateView = null;
  }
}
