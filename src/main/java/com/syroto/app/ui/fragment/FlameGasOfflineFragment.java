/*
 * Shows a paged list of devices fetched from FlameGasListPresent with 0 as the first argument,
 * where the online list passes 1. No load happens in initData; the parent triggers the first load
 * through onHiddenChanged. Each response's totals go to the parent's tab labels and the exception
 * count to the FlameGasActivity tab flag.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.DeviceTotalCount;
import com.syroto.app.model.bean.FlameGas;
import com.syroto.app.present.FlameGasListPresent;
import com.syroto.app.ui.activity.FlameGasActivity;
import com.syroto.app.ui.adapter.FlameGasDeviceAdapter;
import com.syroto.app.view.FlameGasView;

/**
 * 电气火灾  离线设备详情
 */
public class FlameGasOfflineFragment extends MvpListFragment<FlameGasListPresent, FlameGas> implements FlameGasView.FlameDeviceCount {
    private static final String TAG = "SmokeOfflineFragment";
    /**
     * One-based page; refreshPage resets it, nextPage raises it before requesting.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }


    @Override
    protected FlameGasListPresent createPresenter() {
        return new FlameGasListPresent(mActivity);
    }


    @Override
    protected FlameGasDeviceAdapter getAdapter() {
        return new FlameGasDeviceAdapter();
    }

    @Override
    protected void initData() {
        // Only base setup runs here; data arrives once the parent shows this tab.
        super.initData();
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        // Page 1 of the list queried with 0, the value this fragment uses on every request.
        presenter.getDeviceList(0, pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        // E.g. pageNum 1 becomes 2 and page 2 is requested.
        presenter.getDeviceList(0, pageNum);
    }

    @Override
    public void showTabCount(DeviceTotalCount total) {
        // Without a parent the counts are dropped; with one, both tab labels and the activity flag
        // are updated.
        if (getParentFragment() != null) {
            ((FlameGasListFragment) getParentFragment()).setTabCount(total.getOnlineCount(), total.getOfflineCount());
            ((FlameGasActivity) mActivity).changeTabFlag(total.getExceptionsCount());
        }
    }

    /**
     * Reloads from page 1 whenever this child is shown while the parent is visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getParentFragment() != null ) {
            // Read on each call, so a change made by the parent's setUserVisibleHint takes effect
            // on the next show.
            boolean isVisiUser = ((FlameGasListFragment) getParentFragment()).isVisiUser;

            if(isVisiUser && !hidden) {
                refreshPage();
            }
        }

    }
}
