/*
 * Paged list of temperature-humidity devices, requested with 0 as the first argument and shown as
 * a child of TempHumListFragment. Nothing loads on init; loading starts from onHiddenChanged,
 * which the parent calls, and only when the parent is marked visible and this child is shown.
 * pageNum holds the page asked for: it resets on refresh, grows on next page and steps back after
 * an error above page 1. Counts delivered by the presenter go to the parent's tab labels.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumDevice;
import com.syroto.app.model.bean.ThermalDevice;
import com.syroto.app.present.TempHumListPresent;
import com.syroto.app.ui.adapter.TempHumDeviceAdapter;
import com.syroto.app.view.TempHumView;

import java.util.List;

public class TemperHumOfflineFragment extends MvpListFragment<TempHumListPresent, TempHumDevice> implements TempHumView.TempHumDeviceView {
    private static final String TAG = "MonitorOfflineFragment";
    private String companyId = "";
    private int pageNum = 1;
    List<ThermalDevice> deviceList;

    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    protected TempHumListPresent createPresenter() {
        return new TempHumListPresent(mActivity);
    }

    @Override
    protected TempHumDeviceAdapter getAdapter() {
        return new TempHumDeviceAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    @Override
    protected void initData() {
        // Nothing is requested here; the first load waits for the parent to call
        // onHiddenChanged(false).
        super.initData();
    }

    //刷新数据
    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getDeviceList(0, pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getDeviceList(0, pageNum);
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // Undoes the nextPage increment; for example, a failed page 3 leaves pageNum at 2.
        if (pageNum > 1) pageNum--;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads only when the parent is visible to the user and this child is not hidden. It
        // reloads from page 1. The cast throws if the parent is another fragment type.
        if (getParentFragment() != null && ((TempHumListFragment) getParentFragment()).isVisiUser && !hidden) {
            refreshPage();
        }
    }

    @Override
    public void showTabCount(int onlCount, int offlCount) {
        // Without a parent the counts are dropped; with one, the cast requires
        // TempHumListFragment.
        if (getParentFragment() != null) {
            ((TempHumListFragment) getParentFragment()).setTabCount(onlCount, offlCount);
        }
    }
}
