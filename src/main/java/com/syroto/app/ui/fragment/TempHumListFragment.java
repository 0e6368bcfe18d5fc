/*
 * Hosts two child lists of temperature-humidity devices, online and offline, in one frame and
 * switches between them with two tab labels. initView adds both children to the same container and
 * selects the online tab. changeIndex swaps the visible child and records curTabIndex.
 * setUserVisibleHint stores the visibility in isVisiUser, which the children read before loading,
 * and replays onHiddenChanged on both children so only the current tab's child is told it is
 * shown. The children send their counts back through setTabCount.
 */
package com.syroto.app.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.util.FragmentManaUtils;
import com.syroto.app.widget.ScaleTextView;

/**
 * Des：温湿度监控list
 */

public class TempHumListFragment extends MvpFragment {
    private static final String TAG = "TempHumListFragment";
    @BindView(R.id.tv_moni_online)
    TextView tvMoniOnline;
    @BindView(R.id.tv_moni_offline)
    TextView tvMoniOffline;
    @BindView(R.id.frame_moni_layout)
    FrameLayout frameMoniLayout;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar_title)
    ScaleTextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private TemperHumOnlineFragment onlineFragment;
    private TemperHumOfflineFragment offlineFragment;
    private FragmentManager fragmentManager;
    /**
     * Selected tab: 0 is online and 1 is offline. It starts at 0 to match the online tab selected
     * in initView.
     */
    private int curTabIndex;
    /**
     * Mirrors the last visibility hint. TemperHumOfflineFragment reads it in onHiddenChanged
     * before loading anything.
     */
    public boolean isVisiUser;

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        mActivity.finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_monitor;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_device_list);
    }

    /**
     * Set in initView. setUserVisibleHint checks it because the child fragments are null until
     * initView has run.
     */
    private boolean isInited = false;

    @Override
    protected void initView() {
        super.initView();
        isInited = true;
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.tab_device_list));
        onlineFragment = new TemperHumOnlineFragment();
        offlineFragment = new TemperHumOfflineFragment();
        fragmentManager = getChildFragmentManager();
        FragmentManaUtils.addFragment(fragmentManager, onlineFragment, R.id.frame_moni_layout);
        FragmentManaUtils.addFragment(fragmentManager, offlineFragment, R.id.frame_moni_layout, true);
        // Only the selection state is set here; curTabIndex already defaults to 0, the online tab.
        tvMoniOnline.setSelected(true);
    }

    public boolean isSwitch;

    @OnClick({R.id.tv_moni_online, R.id.tv_moni_offline, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.finish();
                break;
            case R.id.tv_moni_online:
                isSwitch = true;
                changeIndex(0);
                break;
            case R.id.tv_moni_offline:
                isSwitch = true;
                changeIndex(1);
                break;
        }
    }

    private void changeIndex(int index) {
        // Clicking the tab that is already selected does nothing.
        if (curTabIndex != index) {
            if (index == 0) {
                tvMoniOnline.setSelected(true);
                tvMoniOffline.setSelected(false);
                FragmentManaUtils.hideShowFragment(offlineFragment, onlineFragment);
            } else {
                tvMoniOnline.setSelected(false);
                tvMoniOffline.setSelected(true);
                FragmentManaUtils.hideShowFragment(onlineFragment, offlineFragment);
            }
            // Updated after the swap, so the next click on the same tab is ignored.
            curTabIndex = index;
        }
    }

    public void setTabCount(int onlCount, int offlCount) {
        // Labels carry the counts in full-width parentheses; for example, counts of 5 and 2 give
        // 在线（5） and 离线（2）.
        tvMoniOnline.setText("在线（" + onlCount + "）");
        tvMoniOffline.setText("离线（" + offlCount + "）");
    }

    //用于获取Fragment是否可见,这里是重点
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiUser = isVisibleToUser;
        isSwitch = false;
        if (isVisibleToUser && isInited) {
            // Replays the hidden state so the current tab's child gets hidden=false and can load,
            // while the other child gets hidden=true.
            if (curTabIndex == 0) {
                offlineFragment.onHiddenChanged(true);
                onlineFragment.onHiddenChanged(false);
            } else {
                offlineFragment.onHiddenChanged(false);
                onlineFragment.onHiddenChanged(true);
            }
        } else {
            // When hidden, both children are marked hidden once the view exists.
            if (!isDataInitiated && isViewInitiated) {
                offlineFragment.onHiddenChanged(true);
                onlineFragment.onHiddenChanged(true);
            }
        }
    }

    @Override
    protected BasePresent createPresenter() {
        // There is no presenter: this fragment makes no requests itself, and the children load
        // their own data.
        return null;
    }

    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    public void onResponseError(ResponseError e) {
    }
}
