/*
 * Shows paged temperature-humidity alarm events through the list base class. page is 1 for the
 * first load and after a refresh, and it grows by one on each next-page request; the presenter
 * fetches by that number. The unprocessed count from the presenter updates the host activity's tab
 * badge, and response errors get no handling here.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumEvent;
import com.syroto.app.model.bean.TempHumWarnCount;
import com.syroto.app.present.TempHumWarnPresent;
import com.syroto.app.ui.activity.TemperHumidityActivity;
import com.syroto.app.ui.adapter.ThermalWarnAdapter;
import com.syroto.app.view.TempHumView;

/**
 * 温湿度告警事件
 */

public class TempHumWarnFragment extends MvpListFragment<TempHumWarnPresent, TempHumEvent> implements TempHumView.TempHumWarnView {
    private static final String TAG = "TempHumWarnFragment";

    /**
     * Last page number requested.
     */
    private int page = 1;


    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_vwarn_event);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected TempHumWarnPresent createPresenter() {
        return new TempHumWarnPresent(mActivity);
    }

    @Override
    protected ThermalWarnAdapter getAdapter() {
        return new ThermalWarnAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always asks for page 1, whether or not the fragment is visible.
        presenter.getWarnList(page);
    }

    //刷新数据
    @Override
    protected void refreshPage() {
        super.refreshPage();
        page = 1;
        presenter.getWarnList(page);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // For example, after the first page, two scrolls ask for pages 2 and then 3.
        page++;
        presenter.getWarnList(page);
    }

    /**
     * 更新未处理数量
     */
    @Override
    public void showCount(TempHumWarnCount errorCount) {
        ((TemperHumidityActivity) mActivity).changeTabFlag(errorCount.getErrorCount());
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }
}
