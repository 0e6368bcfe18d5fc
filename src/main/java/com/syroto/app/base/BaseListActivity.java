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
 * 分页列表Activity：recycler_view放列表，refresh_layout下拉刷新，multi_state_view显示加载/空/错误。
 * 页码从1开始；第1页替换列表，之后的页追加；滑到底且还有下一页时调用nextPage()。
 */
public abstract class BaseListActivity<T> extends BaseActivity implements ListUiView<T> {
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected MultiStateView mMultiStateView;

    protected BaseAdapter<T> mAdapter;

    private boolean mHasMore;
    private boolean mLoading;

    /** 只调用一次，可以返回null */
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

    /** action是列表项发出的动作码 */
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
     * 已有内容时只提示；否则400显示为空数据，其他错误显示重试按钮（点后回到加载态并重新请求）。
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
