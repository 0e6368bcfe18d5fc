/*
 * Keeps the loading and paging state for one list screen: setUp wires the recycler, refresh and
 * state views to the screen's refreshPage and nextPage, then start, finish and error are called
 * around each request. A page of 1 or lower replaces the rows and higher pages append. mLoading
 * blocks further bottom-of-list requests until finish or error clears it, so every request must
 * end in one of those two calls.
 */
package com.syroto.app.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syroto.app.R;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.StringFetcher;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.OnRefreshListener;
import com.syroto.app.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * The paging BaseListActivity and BaseListFragment share. Pages start at 1; page 1 replaces the
 * list, later pages append; the bottom of the list asks for the next page while there is one;
 * multi_state_view shows loading, empty and error.
 */
final class ListPaging<T> {
    private RefreshLayout mRefreshLayout;
    private MultiStateView mMultiStateView;
    private BaseAdapter<T> mAdapter;
    /**
     * Taken from the last finish; false until then, so no next page is asked for before a first
     * page arrives.
     */
    private boolean mHasMore;
    private boolean mLoading;

    /** Any of the views and the adapter may be null. */
    void setUp(Context context, RecyclerView recyclerView, RefreshLayout refreshLayout, MultiStateView stateView,
               BaseAdapter<T> adapter, ViewEventListener<T> listener, final Runnable refreshPage, final Runnable nextPage) {
        mRefreshLayout = refreshLayout;
        mMultiStateView = stateView;
        mAdapter = adapter;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Example: after finish(list, 1, true), scrolling down (dy > 0) until the list
                    // cannot scroll further asks for page 2 once; mLoading then holds off repeats
                    // while more scroll events arrive.
                    if (dy > 0 && mHasMore && !mLoading && !recyclerView.canScrollVertically(1)) {
                        mLoading = true;
                        nextPage.run();
                    }
                }
            });
        }
        if (adapter != null) {
            adapter.setViewEventListener(listener);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull sets no flag here; only start sets mLoading.
                    refreshPage.run();
                }
            });
        }
    }

    void start(int page) {
        mLoading = true;
        // The full-screen loading state shows only for a first page with no rows yet; a refresh
        // over shown rows keeps them visible under the refresh spinner.
        if (page <= 1 && mMultiStateView != null && (mAdapter == null || mAdapter.getItemCount() == 0)) {
            mMultiStateView.setState(MultiStateView.STATE_LOADING);
        }
    }

    void finish(List<T> list, int page, boolean hasMore, int emptyIcon, String emptyTitle) {
        // Clears mLoading and the pull spinner first, so the next scroll to the bottom can page
        // again.
        stop();
        mHasMore = hasMore;
        if (mAdapter != null) {
            if (page <= 1) {
                mAdapter.setItems(list);
            } else {
                mAdapter.addItems(list);
            }
        }
        if (mMultiStateView == null) {
            return;
        }
        // Checked after the rows change, so an empty later page over existing rows still shows
        // content; with no adapter it is always empty.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            mMultiStateView.setState(MultiStateView.STATE_EMPTY).setIcon(emptyIcon).setTitle(emptyTitle);
        } else {
            mMultiStateView.setState(MultiStateView.STATE_CONTENT);
        }
    }

    /**
     * With content shown only a toast; otherwise 400 shows as empty data and other errors show a
     * retry button (back to loading and request again).
     */
    void error(ResponseError error, final Runnable retry) {
        stop();
        final MultiStateView view = mMultiStateView;
        // A failure while rows are shown, such as a failed page 2, only toasts and keeps the list.
        if (view == null || view.getState() == MultiStateView.STATE_CONTENT) {
            ToastUtil.showToast(error.getMessage());
        } else if (error.getStatus() == 400) {
            view.setState(MultiStateView.STATE_EMPTY).setIcon(R.drawable.ic_empty).setTitle(StringFetcher.getString(R.string.label_empty_data));
        } else {
            view.setState(MultiStateView.STATE_ERROR).setIcon(R.drawable.ic_exception)
                    .setTitle(StringFetcher.getString(R.string.label_error_network_is_bad))
                    .setButton(StringFetcher.getString(R.string.label_click_button_to_retry), v -> {
                        // Shows loading before the retry runs, without waiting for start.
                        view.setState(MultiStateView.STATE_LOADING);
                        retry.run();
                    });
        }
    }

    private void stop() {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
