/*
 * Binds the list fragment's state view, refresh layout and recycler view after the base list
 * binding runs, and clears those three fields again on unbind. Each lookup throws when its id is
 * missing from the layout or holds another view type.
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

public class MonitorOfflineFragment_ViewBinding<T extends MonitorOfflineFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public MonitorOfflineFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads target before super.unbind(), so the three fields below can still be cleared after the
    // base teardown.
    MonitorOfflineFragment target = this.target;
    super.unbind();
    target.mMultiStateView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
