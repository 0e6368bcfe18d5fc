/*
 * Shows a paged list of temperature and humidity devices, loaded through TempHumListPresent, which
 * reports back to this fragment as its TempHumDeviceView. initData asks for page 1, refreshPage
 * resets to page 1, and nextPage moves pageNum forward before it asks. onResponseError moves
 * pageNum back after a failed load, so the next nextPage asks for the same page again. Item clicks
 * open a detail screen or a warning popup. Tab counts and the visibility check go through the
 * parent fragment, which is cast to TempHumListFragment.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumDevice;
import com.syroto.app.model.bean.ThermalDevice;
import com.syroto.app.present.TempHumListPresent;
import com.syroto.app.ui.activity.TempHumDeviceDetailActivity;
import com.syroto.app.ui.adapter.TempHumDeviceAdapter;
import com.syroto.app.ui.pop.WarnEventPopupWindow;
import com.syroto.app.util.AntiShake;
import com.syroto.app.view.TempHumView;

import java.util.List;

public class TemperHumOnlineFragment extends MvpListFragment<TempHumListPresent, TempHumDevice>
    implements TempHumView.TempHumDeviceView {
private static final String TAG = "TemperHumOnlineFragment";
    private String companyId = "";

    /**
     * Number of the page last requested, starting at 1. It is shared by initData, refreshPage,
     * nextPage and onResponseError.
     */
    private int pageNum = 1;

    List<ThermalDevice> deviceList;

    @Override protected TempHumListPresent createPresenter() {
        return new TempHumListPresent(mActivity);
    }

    @Override
    protected TempHumDeviceAdapter getAdapter() {
        return new TempHumDeviceAdapter();
    }

    @Override protected void initView() {
        super.initView();
    }


    @Override protected void initData() {
        super.initData();
        // Every request from this fragment passes 1 as the first argument; only the page number
        // changes.
        presenter.getDeviceList(1, pageNum);
    }



    @Override protected void onItemClick(int viewType, TempHumDevice itemData, View view) {
        // When AntiShake.check flags a click on this view id, the click is dropped before any
        // screen or popup opens.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // 1014: open device detail, 101: show warning events
        switch (viewType) {
            case 1014:
                Intent intent = new Intent(mActivity, TempHumDeviceDetailActivity.class);
                // The detail activity gets the device id under the extra key "id".
                intent.putExtra("id", itemData.getId());
                mActivity.startActivity(intent);
                break;
            case 101:
                // The popup gets this item's exception data and opens anchored below the clicked
                // view.
                new WarnEventPopupWindow(mActivity, itemData.getException()).showAsDropDown(view);
                break;
        }
    }

    @Override protected void refreshPage() {
        super.refreshPage();
        pageNum=1;
        presenter.getDeviceList(1,pageNum);
    }

    @Override protected void nextPage() {
        super.nextPage();
        // The page number goes up before the request, so from page 2 this asks for page 3.
        pageNum++;
        presenter.getDeviceList(1,pageNum);
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // A failed page undoes the increment: failing on page 3 returns pageNum to 2, so the next
        // nextPage asks for 3 again. Page 1 is never lowered.
        if (pageNum > 1) pageNum--;
    }


    @Override
    public void showTabCount(int onlCount, int offlCount) {
        // Counts are only forwarded when this fragment is nested in a parent.
        if (getParentFragment()!=null){
            ((TempHumListFragment) getParentFragment()).setTabCount(onlCount, offlCount);
        }

    }

    @Override protected String setPageName() {
        return TAG;
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getParentFragment()!=null){
            // The list reloads only when the parent marks itself visible to the user and this
            // fragment is being shown. Hide events and shows while the parent is not visible do
            // not reload.
            boolean isVisiUser = ((TempHumListFragment) getParentFragment()).isVisiUser;
            if (isVisiUser&&!hidden){
                refreshPage();
            }
        }

    }

    @Override protected int getContentView() {
        return R.layout.frag_recy;
    }


}
