/*
 * Shows a paged list of smoke-alarm warning events through the list base class, with the presenter
 * fetching each page by number. pageNum holds the last page asked for: refresh resets it to 1,
 * next page raises it by one, and an error on a later page steps it back so the next scroll asks
 * for the same page again. The first load happens on init only when the host activity's index is
 * 1. After that, the list reloads from page 1 each time the fragment becomes visible once its view
 * exists.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.SmokeWarnEvent;
import com.syroto.app.present.SmokeWarnPresent;
import com.syroto.app.ui.activity.SmokeActivity;
import com.syroto.app.ui.adapter.SmokeWarnAdapter;
import com.syroto.app.view.SmokeView;

/**
 * 智能烟感告警
 */
public class SmokeWarnFragment extends MvpListFragment<SmokeWarnPresent, SmokeWarnEvent> implements SmokeView.SmokeWarnView {
    private static final String TAG = "SmokeWarnFragment";

    /**
     * Page number of the most recent request. It starts at 1 and cannot drop below 1, because the
     * error handler only decrements it while it is above 1.
     */
    int pageNum = 1;

    @Override
    protected SmokeWarnPresent createPresenter() {
        return new SmokeWarnPresent(mActivity);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_vwarn_event);
    }

    @Override
    protected SmokeWarnAdapter getAdapter() {
        return new SmokeWarnAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes SmokeActivity hosts this fragment; any other host throws
        // ClassCastException here.
        if (((SmokeActivity) mActivity).index == 1) {
            //请求数据
            presenter.getWarnList(1);
        }
    }

    //刷新数据
    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getWarnList(pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getWarnList(pageNum);
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // Undoes the increment from nextPage. For example, a failed request for page 3 leaves
        // pageNum at 2, so the next scroll asks for page 3 again.
        if (pageNum > 1) pageNum--;
    }

    //用于获取Fragment是否可见,这里是重点
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible after its view exists.
        if (isVisibleToUser && isViewInitiated) {
            refreshPage();
        }
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }
}
