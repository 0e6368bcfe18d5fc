/*
 * Looks up EventErrorFragment's multi-state view, refresh layout and recycler view by id, checking
 * that each exists and has the expected type, and reports the field name on failure. unbind first
 * runs the base class unbind and then nulls these three fields.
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

public class EventErrorFragment_ViewBinding<T extends EventErrorFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public EventErrorFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.mMultiStateView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
