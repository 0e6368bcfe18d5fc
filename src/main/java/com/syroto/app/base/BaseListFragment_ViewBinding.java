/*
 * Extends the fragment binding with the recycler_view, refresh_layout and multi_state_view
 * lookups; they are set during onViewCreated's bind, before onViewsBound passes them to
 * ListPaging, and the unbind from onDestroyView clears them so no old view is kept.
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
 * Adds the optional list, refresh and state views of a list fragment.
 */
public class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseFragment_ViewBinding<T> {

  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultiStateView = Utils.findOptionalViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // super.unbind nulls this.target, hence the local copy read just before; if already unbound it
    // throws and these fields stay as they are.
    super.unbind();

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultiStateView = null;
  }
}
