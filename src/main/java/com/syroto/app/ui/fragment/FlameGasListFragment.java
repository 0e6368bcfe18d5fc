/*
 * Hosts two child device lists, online and offline, in one frame and switches between them with
 * two tab labels that also show their counts. The children read the public isVisiUser flag from
 * this fragment and reload only while it is true. setUserVisibleHint records visibility and calls
 * onHiddenChanged on the children itself, so the tab in curTabIndex reloads whenever this page
 * becomes visible. The back control and handleBackClick both finish the host activity.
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
 * 电气火灾设备详情
 */
public class FlameGasListFragment extends MvpFragment {
    private static final String TAG = "SmokeListFragment";
    @BindView(R.id.tv_moni_online)
    TextView tvOnline;
    @BindView(R.id.tv_moni_offline)
    TextView tvOffline;
    @BindView(R.id.frame_moni_layout)
    FrameLayout frameMoniLayout;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar_title)
    ScaleTextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Created in initView; they are null until then, so setUserVisibleHint checks isInited before
     * touching them.
     */
    private FlameGasOnlineFragment onlineFragment;
    private FlameGasOfflineFragment offlineFragment;
    private FragmentManager fragmentManager;
    /**
     * 0 for online, 1 for offline; starts at 0 to match the online tab selected in initView.
     */
    private int curTabIndex;
    private boolean isInited;
    /**
     * isVisiUser is read by both child lists in onHiddenChanged; isSwitch is set by a tab click
     * and cleared on each visibility change.
     */
    public boolean isVisiUser, isSwitch;

    @Override
    protected int getContentView() {
        return R.layout.frag_monitor;
    }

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
    protected String getTitle() {
        return getString(R.string.tab_device_list);
    }

    @Override
    protected void initView() {
        super.initView();
        isInited = true;
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.tab_device_list));
        onlineFragment = new FlameGasOnlineFragment();
        offlineFragment = new FlameGasOfflineFragment();
        fragmentManager = getChildFragmentManager();
        // Online is added first and offline second, with the extra true argument, into the same
        // frame.
        FragmentManaUtils.addFragment(fragmentManager, onlineFragment, R.id.frame_moni_layout);
        FragmentManaUtils.addFragment(fragmentManager, offlineFragment, R.id.frame_moni_layout, true);
        tvOnline.setSelected(true);
    }

    @OnClick({R.id.tv_moni_online, R.id.tv_moni_offline,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moni_online:
                // isSwitch is set before changeIndex and stays set until the next
                // setUserVisibleHint.
                isSwitch = true;
                changeIndex(0);
                break;
            case R.id.tv_moni_offline:
                isSwitch = true;
                changeIndex(1);
                break;
            case R.id.iv_back:
                mActivity.finish();
                break;
        }
    }

    private void changeIndex(int index) {
        // Clicking the tab already shown does nothing, e.g. online while curTabIndex is 0.
        if (curTabIndex != index) {
            if (index == 0) {
                tvOnline.setSelected(true);
                tvOffline.setSelected(false);
                // The outgoing fragment is passed first and the incoming one second.
                FragmentManaUtils.hideShowFragment(offlineFragment,onlineFragment);
            } else {
                tvOnline.setSelected(false);
                tvOffline.setSelected(true);
                FragmentManaUtils.hideShowFragment(onlineFragment,offlineFragment);

            }
            curTabIndex = index;
        }
    }

    public void setTabCount(int onLineCount, int offLineCount) {
        // Counts 3 and 2 show "在线（3）" and "离线（2）".
        tvOnline.setText("在线（" + onLineCount + "）");
        tvOffline.setText("离线（" + offLineCount + "）");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the children are called, since their onHiddenChanged reads this flag to
        // decide whether to reload.
        this.isVisiUser = isVisibleToUser;
        isSwitch = false;
        //设为可见的情况
        if (isVisibleToUser && isInited) {
            // The active tab gets hidden=false, which makes it refresh from page 1; the other gets
            // hidden=true.
            if (curTabIndex == 0) {
                offlineFragment.onHiddenChanged(true);
                onlineFragment.onHiddenChanged(false);
            } else {
                offlineFragment.onHiddenChanged(false);
                onlineFragment.onHiddenChanged(true);
            }

        } else {
            // Both children are marked hidden when the page is not visible or not yet set up,
            // using the base flags isDataInitiated and isViewInitiated.
            if (!isDataInitiated && isViewInitiated) {
                offlineFragment.onHiddenChanged(true);
                onlineFragment.onHiddenChanged(true);

            }
        }

    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    public void onResponseError(ResponseError error) {
    }
}
