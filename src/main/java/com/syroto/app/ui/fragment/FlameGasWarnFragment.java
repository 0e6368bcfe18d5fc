/*
 * Shows a paged list of warning events for the electrical fire screen, fetched page by page from
 * FlameGasWarnPresent. The first load happens in initData only when the host FlameGasActivity's
 * index is 1; otherwise it waits until the page becomes visible after its view is set up. pageNum
 * is shared by refresh, paging and error rollback.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.FlameGasWarnEvent;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.FlameGasWarnPresent;
import com.syroto.app.ui.activity.FlameGasActivity;
import com.syroto.app.ui.adapter.FlameGasWarnAdapter;
import com.syroto.app.view.FlameGasView;

/**
 * 电气火灾 报警详情
 */
public class FlameGasWarnFragment extends MvpListFragment<FlameGasWarnPresent, FlameGasWarnEvent> implements FlameGasView.FlameWarnView {
    private static final String TAG = "SmokeWarnFragment";
    /**
     * One-based page index; package-private, unlike pageNum in the sibling lists.
     */
    int pageNum = 1;

    @Override
    protected FlameGasWarnPresent createPresenter() {
        return new FlameGasWarnPresent(mActivity);
    }


    @Override
    protected FlameGasWarnAdapter getAdapter() {
        return new FlameGasWarnAdapter();
    }



    @Override
    protected void initData() {
        super.initData();
        // The host is cast to FlameGasActivity; with index 1 page 1 is loaded directly.
        if (((FlameGasActivity) mActivity).index == 1) {
            presenter.getWarnList(1);
        }
    }


    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum=1;
        presenter.getWarnList(pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // E.g. pageNum 2 becomes 3 and page 3 is requested.
        pageNum++;
        presenter.getWarnList(pageNum);
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // Undoes the nextPage increment so the failed page is requested again next time; page 1
        // stays at 1.
        if (pageNum > 1) pageNum--;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //设为可见的情况
        if (isVisibleToUser && isViewInitiated) {
            // Each time the page becomes visible with its view ready, the list restarts from page
            // 1.
            refreshPage();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_vwarn_event);
    }

    @Override
    protected boolean isShowBack() {
        // The title bar shows no back control.
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }
}
