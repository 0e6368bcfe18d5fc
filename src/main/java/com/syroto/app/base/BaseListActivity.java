package com.syroto.app.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.StringFetcher;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.ListUiView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.OnRefreshListener;
import com.syroto.app.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * Paged list Activity: recycler_view holds the list, refresh_layout pulls to refresh,
 * multi_state_view shows loading/empty/error. Pages start at 1; page 1 replaces the list, later
 * pages append; nextPage() is called at the bottom while there is a next page.
 */
public abstract class BaseListActivity<T> extends BaseActivity implements ListUiView<T> {
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected MultiStateView mMultiStateView;

    protected BaseAdapter<T> mAdapter;

    private boolean mHasMore;
    private boolean mLoading;

    /** Called once; may return null */
    protected abstract BaseAdapter<T> getAdapter();

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    void onViewsBound() {
        mAdapter = getAdapter();
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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
                    onItemClick(action, item, position, view);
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
    protected void onItemClick(int action, T item, int position, View view) {
        onItemClick(action, item, view);
    }

    protected void onItemClick(int action, T item, View view) {
        onItemClick(action, item);
    }

    protected void onItemClick(int action, T item) {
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
        showContentOrEmpty(mMultiStateView, mAdapter, getEmptyIcon(), getEmptyTitle());
    }

    @Override
    public void onResponseError(ResponseError error) {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        cancelLoading();
        showError(mMultiStateView, error, this::refreshPage);
    }

    static void showContentOrEmpty(MultiStateView view, BaseAdapter<?> adapter, int icon, String title) {
        if (view == null) {
            return;
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            view.setState(3).setIcon(icon).setTitle(title);
        } else {
            view.setState(0);
        }
    }

    /**
     * With content shown only a toast; otherwise 400 shows as empty data and other errors show a
     * retry button (back to loading and request again).
     */
    static void showError(MultiStateView view, ResponseError error, Runnable retry) {
        if (view == null || view.getState() == 0) {
            ToastUtil.showToast(error.getMessage());
        } else if (error.getStatus() == 400) {
            view.setState(3).setIcon(R.drawable.ic_empty).setTitle(StringFetcher.getString(R.string.label_empty_data));
        } else {
            view.setState(2).setIcon(R.drawable.ic_exception)
                    .setTitle(StringFetcher.getString(R.string.label_error_network_is_bad))
                    .setButton(StringFetcher.getString(R.string.label_click_button_to_retry), v -> {
                        view.setState(1);
                        retry.run();
                    });
        }
    }
}
