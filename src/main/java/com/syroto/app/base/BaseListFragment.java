/*
 * Adapts BaseFragment to the ListUiView callbacks: onViewsBound hands the bound views and the
 * adapter to a ListPaging, the request start, finish and error callbacks are forwarded to it, and
 * pull-to-refresh and bottom scrolling call back into refreshPage and nextPage.
 */
package com.syroto.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.ListUiView;
import com.syroto.app.widget.MultiStateView;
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

    /**
     * Created once per fragment, so its hasMore and loading flags outlive onDestroyView; each
     * onViewCreated calls setUp again with the new views.
     */
    private final ListPaging<T> mPaging = new ListPaging<>();

    /** Called once each time the view is built; may return null */
    protected abstract BaseAdapter<T> getAdapter();

    @Override
    void onViewsBound() {
        mAdapter = getAdapter();
        // mActivity was set in onAttach, which comes before onViewCreated, so the layout manager
        // gets a live context.
        mPaging.setUp(mActivity, mRecyclerView, mRefreshLayout, mMultiStateView, mAdapter, new ViewEventListener<T>() {
            @Override
            public void onViewEvent(int action, T item, int position, View view) {
                // The row position is dropped here; list fragments get only action, item and view.
                onItemClick(action, item, view);
            }
        }, this::refreshPage, this::nextPage);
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
        mPaging.start(page);
    }

    @Override
    public void onFinishRequest(List<T> list, int page, boolean hasMore) {
        mPaging.finish(list, page, hasMore, getEmptyIcon(), getEmptyTitle());
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Hides the loading dialog only when the host activity is a BaseActivity.
        cancelLoading();
        mPaging.error(error, this::refreshPage);
    }
}
