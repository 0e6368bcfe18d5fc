/*
 * Shows device monitoring as two child lists, online and offline, that share one frame and are
 * switched by two tab labels. curTabIndex records which child is shown, and changeIndex is the
 * single path that swaps the label selection and child visibility. Both tab clicks and sticky
 * FragChangeIndex events use changeIndex, but only after initData has created the children and set
 * isInited. Sticky MainMsgEvent supplies the company id passed to device search. For two roles the
 * toolbar title opens an area picker, and its result is broadcast as a LocalChangeEvent carrying
 * the chosen group id.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.FragChangeIndex;
import com.syroto.app.model.event.LocalChangeEvent;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.ui.activity.SearchAreaActivity;
import com.syroto.app.ui.activity.SearchDeviceActivity;
import com.syroto.app.util.FragmentManaUtils;
import com.syroto.app.widget.ScaleTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DataMonitorFragment extends MvpFragment {
    private static final String TAG = "DataMonitorFragment";
    @BindView(R.id.iv_menu)
    ImageView ivSearch;
    @BindView(R.id.tv_moni_online)
    TextView tvMoniOnline;
    @BindView(R.id.tv_moni_offline)
    TextView tvMoniOffline;
    @BindView(R.id.frame_moni_layout)
    FrameLayout frameMoniLayout;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.toolbar_title)
    ScaleTextView tvTitle;

    private MonitorOnlineFragment onFragment;
    private MonitorOfflineFragment offFragment;

    private BaseFragment[] fragments;
    private FragmentManager fragmentManager;
    /**
     * 判断 fragment 是否隐藏
     */
    public boolean isVisiUser;
    /**
     * Set to true after a tab label click and reset to false each time setUserVisibleHint runs;
     * this class never reads it.
     */
    public boolean isSwitch;
    /**
     * 0 means the online child is shown and 1 the offline one; it starts at 0, matching the online
     * label selected in initData.
     */
    private int curTabIndex;
    /**
     * Last sub-tab index requested by a FragChangeIndex event; it is stored even when the children
     * do not exist yet.
     */
    private int nextIndex;
    /**
     * Lets onChangeIndex know the children and labels exist before it calls changeIndex.
     */
    private boolean isInited;
    /**
     * Null until a MainMsgEvent arrives, in which case device search gets a null "compId".
     */
    private String companyId;
    /**
     * Group chosen in the area picker; it is sent in LocalChangeEvent.
     */
    private String groupId;

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_monitor;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only these two roles get the pull arrow and an enabled title. A disabled title does not
        // deliver clicks, so other roles cannot open the area picker.
        if("ROLE_COMPANY_GROUP".equals(AppCookie.getUserInfo().getRname()) || "ROLE_USER".equals(AppCookie.getUserInfo().getRname())){
            ivPull.setVisibility(View.VISIBLE);
            tvTitle.setEnabled(true);
            tvTitle.setText("全部区域");
        }else{
            ivPull.setVisibility(View.GONE);
            tvTitle.setEnabled(false);
            tvTitle.setText("数据监测");
        }

        // The flag is set here so that a sticky FragChangeIndex delivered after this point
        // switches tabs at once.
        isInited = true;
        onFragment = new MonitorOnlineFragment();
        offFragment = new MonitorOfflineFragment();

        fragments = new BaseFragment[]{onFragment, offFragment};
        fragmentManager = getChildFragmentManager();

        // Both children go into the same container; changeIndex later hides one and shows the
        // other.
        FragmentManaUtils.addFragment(fragmentManager, onFragment, R.id.frame_moni_layout);
        FragmentManaUtils.addFragment(fragmentManager, offFragment, R.id.frame_moni_layout,true);
        tvMoniOnline.setSelected(true);
    }

    @Override
    protected String getTitle() {
        return "数据监测";
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }


    /**
     * One handler serves all four bound views; the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_moni_online, R.id.tv_moni_offline, R.id.iv_menu,R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moni_online:
                changeIndex(0);
                isSwitch = true;
                break;
            case R.id.tv_moni_offline:
                changeIndex(1);
                isSwitch = true;
                break;
            case R.id.iv_menu:
                Intent intent = new Intent(mActivity, SearchDeviceActivity.class);
                // Passes the company id from the latest MainMsgEvent, or null if none has arrived.
                intent.putExtra("compId", companyId);
                startActivity(intent);
                break;
            case R.id.toolbar_title:
                Intent intent1 = new Intent(mActivity, SearchAreaActivity.class);
                // Uses request code 8, but onActivityResult tests the result code against 8, not
                // the request code.
                startActivityForResult(intent1,8);
                break;
            default:
        }
    }

    /**
     * Does nothing when i already equals curTabIndex. Otherwise it flips both labels' selected
     * state and hides one child while showing the other. Example: with curTabIndex 0,
     * changeIndex(1) selects the offline label, hides onFragment, shows offFragment and stores 1.
     * Any nonzero i takes the offline branch and is stored as given.
     */
    private void changeIndex(int i) {
        if (curTabIndex != i) {
            if (i == 0) {
                tvMoniOnline.setSelected(true);
                tvMoniOffline.setSelected(false);
                FragmentManaUtils.hideShowFragment(offFragment, onFragment);
            } else {
                tvMoniOnline.setSelected(false);
                tvMoniOffline.setSelected(true);
                FragmentManaUtils.hideShowFragment(onFragment, offFragment);
            }
            curTabIndex = i;
        }
    }

    @Override
    public void onResponseError(ResponseError e) {

    }

    @Override
    protected String setPageName() {
        return TAG;
    }


    /**
     * Because the subscription is sticky, the most recent MainMsgEvent is still delivered if it
     * was posted before this fragment subscribed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageChanged(MainMsgEvent event) {

        companyId = event.getCompanyId();

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeIndex(FragChangeIndex event) {
        // Only the requests for the monitor tab (2) pick a sub-tab here.
        if (event.getIndex() != 2) return;
        // The index is recorded first, so a request that arrives before initData is kept in
        // nextIndex but not applied.
        nextIndex = event.getNexFragIndex();
        if (isInited) {
            if (nextIndex != curTabIndex) {
                changeIndex(nextIndex);
            }
        }
    }



    /**
     * Calls onHiddenChanged on both children directly, so the child on the current tab is told it
     * is shown and the other that it is hidden. The children's own hidden state is not changed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiUser = isVisibleToUser;
        isSwitch = false;
        if (isVisibleToUser) {
            if (curTabIndex == 0) {
                offFragment.onHiddenChanged(true);
                onFragment.onHiddenChanged(false);
            } else {
                offFragment.onHiddenChanged(false);
                onFragment.onHiddenChanged(true);
            }
        } else {
            // When this fragment becomes invisible, both children are told they are hidden only if
            // the inherited flags show the view is set up but its data is not.
            if (!isDataInitiated && isViewInitiated) {//fragment isInitiated 当前fragment 初始化完成
                offFragment.onHiddenChanged(true);
                onFragment.onHiddenChanged(true);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the area name and group id from the extras "name" and "groupId", shows the name as
        // the title, then posts LocalChangeEvent so subscribers can switch to that group.
        if(resultCode == 8){
            String title = data.getStringExtra("name");
            groupId = data.getStringExtra("groupId");
            tvTitle.setText(title);
            //修改改变地区
            EventBus.getDefault().post(new LocalChangeEvent(groupId));

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs at error level on every creation.
        Log.e(TAG, "onCreate: " );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);
    }
}
