package com.syroto.app.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.ListUiView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.OnRefreshListener;
import com.syroto.app.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * Paged list Fragment, behaves like BaseListActivity.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements ListUiView<T> {
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected MultiStateView mMultiStateView;

    protected BaseAdapter<T> mAdapter;

    private boolean mHasMore;
    private boolean mLoading;

    /** Called once each time the view is built; may return null */
    protected abstract BaseAdapter<T> getAdapter();

    @Override
    void onViewsBound() {
        mAdapter = getAdapter();
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mHasMore && !mLoading && !recyclerView.canScrollVertically(1)) {
                        mLoading = true;
                        nextPage();
                    }
                }
            });
        }
        if (mAdapter != null) {
            mAdapter.setViewEventListener(new ViewEventListener<T>() {
                @Override
                public void onViewEvent(int action, T item, int position, View view) {
                    onItemClick(action, item, view);
                }
            });
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshPage();
                }
            });
        }
    }

    protected void refreshPage() {
    }

    protected void nextPage() {
    }

    /** action is the action code the list item sent */
    protected void onItemClick(int action, T item, View view) {
    }

    protected String getEmptyTitle() {
        return getString(R.string.label_empty_data);
    }

    protected int getEmptyIcon() {
        return R.drawable.ic_empty;
    }

    @Override
    public void onStartRequest(int page) {
        mLoading = true;
        if (page <= 1 && mMultiStateView != null && (mAdapter == null || mAdapter.getItemCount() == 0)) {
            mMultiStateView.setState(1);
        }
    }

    @Override
    public void onFinishRequest(List<T> list, int page, boolean hasMore) {
        mLoading = false;
        mHasMore = hasMore;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null) {
            if (page <= 1) {
                mAdapter.setItems(list);
            } else {
                mAdapter.addItems(list);
            }
        }
        BaseListActivity.showContentOrEmpty(mMultiStateView, mAdapter, getEmptyIcon(), getEmptyTitle());
    }

    @Override
    public void onResponseError(ResponseError error) {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        cancelLoading();
        BaseListActivity.showError(mMultiStateView, error, this::refreshPage);
    }
}
