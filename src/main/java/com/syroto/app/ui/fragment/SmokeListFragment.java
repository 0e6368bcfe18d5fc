/*
 * Hosts the smoke-device list as two child fragments, online and offline, that share one frame,
 * with a tab bar that switches between them. initView creates both children and adds them to the
 * child fragment manager. changeIndex swaps the selected tab and the shown child and records the
 * choice in curTabIndex. The children call setTabCount to label the tabs with counts, and read
 * isVisiUser to decide whether to reload when shown. setUserVisibleHint replays onHiddenChanged on
 * both children so they react to this page becoming visible.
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

public class SmokeListFragment extends MvpFragment {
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
    private SmokeOnlineFragment onlineFragment;
    private SmokeOfflineFragment offlineFragment;
    private FragmentManager fragmentManager;
    /**
     * The index of the shown tab: 0 is online, 1 is offline. It starts at 0, which matches the
     * online tab that initView selects.
     */
    private int curTabIndex;
    /**
     * Read by both children in onHiddenChanged. They refresh only while this is true.
     */
    public boolean isVisiUser;
    /**
     * Set in initView after the children exist. setUserVisibleHint checks it before touching them,
     * since the hint can arrive before the view is created.
     */
    private boolean isInited;
    /**
     * Set to true by a tab tap and reset to false on each visibility change.
     */
    public boolean isSwitch;

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        // Back closes the whole hosting activity, not just this fragment.
        mActivity.finish();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_device_list);
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();

        isInited = true;
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.tab_device_list));
        onlineFragment = new SmokeOnlineFragment();
        offlineFragment = new SmokeOfflineFragment();
        fragmentManager = getChildFragmentManager();

        // Both children go into the same frame, and changeIndex then toggles which one is shown.
        FragmentManaUtils.addFragment(fragmentManager, onlineFragment, R.id.frame_moni_layout);
        FragmentManaUtils.addFragment(fragmentManager, offlineFragment, R.id.frame_moni_layout, true);
        // Selects the online tab to match the initial curTabIndex of 0.
        tvOnline.setSelected(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_monitor;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    @OnClick({R.id.tv_moni_online, R.id.tv_moni_offline,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moni_online:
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
            default:
                break;
        }
    }

    private void changeIndex(int index) {
        // Tapping the tab that is already shown does nothing. For example, with curTabIndex 0, a
        // tap on online leaves both children untouched and triggers no reload.
        if (curTabIndex != index) {
            if (index == 0) {
                tvOnline.setSelected(true);
                tvOffline.setSelected(false);
                FragmentManaUtils.hideShowFragment(offlineFragment, onlineFragment);

            } else {
                tvOnline.setSelected(false);
                tvOffline.setSelected(true);
                FragmentManaUtils.hideShowFragment(onlineFragment, offlineFragment);
            }
            // Recorded only after a real switch, so setUserVisibleHint later re-shows the child
            // the user last picked.
            curTabIndex = index;
        }
    }

    /**
     * Whichever child loaded counts most recently sets both labels. For example, online 5 and
     * offline 2 give 在线（5） and 离线（2）.
     */
    public void setTabCount(int online, int offline) {
        tvOnline.setText("在线（" + online + "）");
        tvOffline.setText("离线（" + offline + "）");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the children are notified, because their onHiddenChanged reads this flag
        // to decide whether to refresh.
        isVisiUser = isVisibleToUser;
        isSwitch = false;
        // On becoming visible after initView, the shown child gets onHiddenChanged(false) and
        // refreshes, since isVisiUser is now true. The other child gets true and stays idle.
        if (isVisibleToUser && isInited) {
            if (curTabIndex == 0) {
                offlineFragment.onHiddenChanged(true);
                onlineFragment.onHiddenChanged(false);
            } else {
                offlineFragment.onHiddenChanged(false);
                onlineFragment.onHiddenChanged(true);
            }
        }else if (!isDataInitiated && isViewInitiated){
            offlineFragment.onHiddenChanged(true);
            onlineFragment.onHiddenChanged(true);
        }
    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }
}
