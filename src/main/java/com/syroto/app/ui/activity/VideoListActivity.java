/*
 * Shows two tabs, online and offline, that swap fragments inside a single frame. initView adds
 * both fragments to the same container, passing an extra true for the offline one, and marks the
 * online tab selected. That matches curTabIndex starting at 0. Clicks on either tab label go
 * through onViewClicked to changeIndex, which updates the selection state and asks
 * FragmentManaUtils to switch fragments.
 */
package com.syroto.app.ui.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.ui.fragment.TemperHumOfflineFragment;
import com.syroto.app.ui.fragment.TemperHumOnlineFragment;
import com.syroto.app.util.FragmentManaUtils;

public class VideoListActivity extends MvpActivity {
    @BindView(R.id.tv_moni_online)
    public TextView tvMoniOnline;
    @BindView(R.id.tv_moni_offline)
    TextView tvMoniOffline;
    @BindView(R.id.frame_moni_layout)
    FrameLayout frameMoniLayout;
    /**
     * Index of the tab shown: 0 for online, 1 for offline. Java's default of 0 matches the online
     * tab selected in initView.
     */
    private int curTabIndex;
    private FragmentManager fragmentManager;
    private TemperHumOfflineFragment offlineFragment;
    private TemperHumOnlineFragment onlineFragment;

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_monitor;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        onlineFragment = new TemperHumOnlineFragment();
        offlineFragment = new TemperHumOfflineFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentManaUtils.addFragment(fragmentManager, onlineFragment, R.id.frame_moni_layout);
        FragmentManaUtils.addFragment(fragmentManager, offlineFragment, R.id.frame_moni_layout, true);
        tvMoniOnline.setSelected(true);
    }

    @OnClick({R.id.tv_moni_offline, R.id.tv_moni_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moni_offline:
                changeIndex(1);
                break;
            case R.id.tv_moni_online:
                changeIndex(0);
                break;
        }
    }

    private void changeIndex(int index) {
        // A click on the tab already shown does nothing, so fragments switch only on a real change
        // and curTabIndex stays in step.
        if (curTabIndex != index) {
            if (index == 0) {
                tvMoniOnline.setSelected(true);
                tvMoniOffline.setSelected(false);
                // The fragment being left is passed first and the chosen one second.
                FragmentManaUtils.hideShowFragment(offlineFragment, onlineFragment);
            } else {
                tvMoniOnline.setSelected(false);
                tvMoniOffline.setSelected(true);
                FragmentManaUtils.hideShowFragment(onlineFragment, offlineFragment);
            }
            curTabIndex = index;
        }
    }

    @Override
    public void onResponseError(ResponseError e) {

    }
}
