/*
 * Lists smoke devices in pages through SmokeListPresent, passing 1 as the first argument of every
 * getDeviceList call where the offline list passes 0. pageNum tracks paging: refreshPage resets it
 * to 1, and nextPage increments it before requesting. When the presenter reports device totals,
 * the parent's tab labels and the hosting SmokeActivity's tab flag are updated.
 */
package com.syroto.app.ui.fragment;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.DeviceTotalCount;
import com.syroto.app.model.bean.SmokeBean;
import com.syroto.app.present.SmokeListPresent;
import com.syroto.app.ui.activity.SmokeActivity;
import com.syroto.app.ui.adapter.SmokeDeviceAdapter;
import com.syroto.app.view.SmokeView;

public class SmokeOnlineFragment extends MvpListFragment<SmokeListPresent, SmokeBean>
        implements SmokeView.showDeviceCount {

    private static final String TAG = "SmokeOnlineFragment";
    /**
     * 页码
     */
    private int pageNum = 1;

    @Override
    protected SmokeListPresent createPresenter() {
        return new SmokeListPresent(mActivity);
    }

    @Override
    protected SmokeDeviceAdapter getAdapter() {
        return new SmokeDeviceAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses pageNum, which is 1 on the first load.
        presenter.getDeviceList(1, pageNum);
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        presenter.getDeviceList(1, pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getDeviceList(1, pageNum);
    }


    @Override
    public void showTabCount(DeviceTotalCount deviceTotalCount) {
        // The casts require the parent to be a SmokeListFragment and the activity a SmokeActivity,
        // or a ClassCastException follows. With no parent, neither the tabs nor the activity flag
        // is updated.
        if (getParentFragment() != null) {
            ((SmokeListFragment) getParentFragment())
                    .setTabCount(deviceTotalCount.getOnlineCount(), deviceTotalCount.getOfflineCount());

            ((SmokeActivity) mActivity).changeTabFlag(deviceTotalCount.getExceptionsCount());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 only while the parent is visible and this list is shown.
        if (getParentFragment() != null)
            if (((SmokeListFragment) getParentFragment()).isVisiUser) {
                if (!hidden)
                    refreshPage();
            }

    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }
}
