/*
 * Shows a paged list of thermal warning events from ThermalWarnPresent, which calls back through
 * ThermalWarnView. The first page loads in initData, refreshPage resets to page 1, and nextPage
 * asks for the following page. showCount forwards the number of undisposed events to the host
 * activity, which is cast to ThermalMonitActivity.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.ThermalEvent;
import com.syroto.app.model.bean.ThermalWarnCount;
import com.syroto.app.present.ThermalWarnPresent;
import com.syroto.app.ui.activity.ThermalMonitActivity;
import com.syroto.app.ui.adapter.ThermalWarnAdapter;
import com.syroto.app.view.ThermalView;

public class ThermalWarnFragment extends MvpListFragment<ThermalWarnPresent, ThermalEvent> implements ThermalView.ThermalWarnView {
    private static final String TAG = "ThermalWarnFragment";
    /**
     * Number of the page last requested; refreshPage sets it to 1 and nextPage adds one.
     */
    private int page = 1;

    @Override
    protected String getTitle() {
        return getString(R.string.tab_vwarn_event);
    }

    @Override
    protected ThermalWarnPresent createPresenter() {
        return new ThermalWarnPresent(mActivity);
    }

    @Override
    protected ThermalWarnAdapter getAdapter() {
        return new ThermalWarnAdapter();
    }

    @Override
    protected void initData(){
        super.initData();
        // Every warning request here passes 0 as the first argument; only the page number changes.
        presenter.getWarnList(0, page);
    }



    @Override
    protected void refreshPage() {
        super.refreshPage();
        page=1;
        presenter.getWarnList(0, page);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Advances first and then asks, so after page 1 this requests page 2.
        page++;
        presenter.getWarnList(0, page);
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    /**
     * Sets the host activity's tab flag from the count of events not yet disposed.
     */
    @Override
    public void showCount(ThermalWarnCount count) {
        ((ThermalMonitActivity) mActivity).changeTabFlag(count.getNoDisposeCount());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * No back button is shown for this page.
     */
    @Override protected boolean isShowBack() {
        return false;
    }

    @Override
    protected String setPageName() {
        return TAG;
    }
}
