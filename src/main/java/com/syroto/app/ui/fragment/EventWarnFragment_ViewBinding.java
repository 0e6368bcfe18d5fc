/*
 * Binds the multi-state container, refresh layout and recycler view of EventWarnFragment from the
 * inflated layout on top of the base list binding, and clears them again on unbind.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListFragment_ViewBinding;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.RefreshLayout;

public class EventWarnFragment_ViewBinding<T extends EventWarnFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public EventWarnFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Required lookups fail with the quoted field name when a view id is missing from the layout.
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mMultiStateView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
