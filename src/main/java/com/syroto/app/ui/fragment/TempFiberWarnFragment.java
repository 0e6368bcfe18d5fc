/*
 * Shows paged temperature-fiber alarm events and lets the user handle one. page holds the last
 * page asked for, and loadingNextPage marks whether the request in flight is a next-page load, so
 * onResponseError steps page back only in that case. A refresh, a delivered page and a handle
 * request all clear the flag. Handling an event shows a loading dialog, calls the presenter and,
 * on success, reloads from page 1. The event count reported by the presenter goes to the host
 * activity's tab badge.
 */
package com.syroto.app.ui.fragment;

import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempFiberEvent;
import com.syroto.app.present.TempFiberWarnPresent;
import com.syroto.app.ui.activity.TemperFiberActivity;
import com.syroto.app.ui.adapter.TempFiberWarnAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.TempFiberView;

import java.util.List;

/**
 * 告警事件列表
 */
public class TempFiberWarnFragment extends MvpListFragment<TempFiberWarnPresent, TempFiberEvent> implements TempFiberView.TempFiberWarnView {

    private static final String TAG = "TempFiberWarnFragment";


    /**
     * Last page number requested; it is 1 after init or refresh.
     */
    private int page = 1;

    /**
     * True while the last warn list request was a next-page request.
     */
    private boolean loadingNextPage = false;

    @Override
    protected TempFiberWarnPresent createPresenter() {
        return new TempFiberWarnPresent(mActivity);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_abnormal);
    }

    @Override
    protected TempFiberWarnAdapter getAdapter() {
        return new TempFiberWarnAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getWarnList(page);
    }

    //刷新数据
    @Override
    protected void refreshPage() {
        super.refreshPage();
        loadingNextPage = false;
        page = 1;
        presenter.getWarnList(page);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Set before the request so a failure of this page can be rolled back. For example, if
        // page 2 fails, page returns to 1.
        loadingNextPage = true;
        page++;
        presenter.getWarnList(page);
    }

    /** The page arrived, so a later error (of the count sent with it) keeps the counter. */
    @Override
    public void onFinishRequest(List<TempFiberEvent> list, int page, boolean hasMore) {
        // Cleared before the base class renders the list, so a later error keeps the page counter.
        loadingNextPage = false;
        super.onFinishRequest(list, page, hasMore);
    }

    @Override
    protected void onItemClick(int action, TempFiberEvent event, View view) {
        // Taps for which AntiShake.check returns true for this view's id are dropped.
        if (AntiShake.check(view.getId())) return;
        // 1016: 处理事件
        if (action == 1016) {
            showLoading(R.string.label_being_loading);
            // A failed handle request must not decrement page, so the flag is cleared first.
            loadingNextPage = false;
            presenter.dealEvent(event.getId());
        }
    }

    @Override
    public void showCount(int count) {
        ((TemperFiberActivity) mActivity).changeTabFlag(count);
    }

    @Override
    public void dealSuccess() {
        cancelLoading();
        ToastUtil.showToast("事件处理成功");
        // Reloads page 1 after handling.
        refreshPage();
    }

    //用于获取Fragment是否可见,这里是重点
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewInitiated && isVisibleToUser) {
            // Reloads page 1 whenever the fragment becomes visible.
            refreshPage();
        }
    }

    @Override
    public void onResponseError(ResponseError responseError) {
        // Closes the loading dialog opened by onItemClick; every error passes through here.
        cancelLoading();
        // Only a failed next-page load rolls the counter back; refresh and handle errors leave it
        // unchanged.
        if (loadingNextPage) {
            loadingNextPage = false;
            page--;
        }
        ToastUtil.showToast(responseError.getMessage());
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }
}
