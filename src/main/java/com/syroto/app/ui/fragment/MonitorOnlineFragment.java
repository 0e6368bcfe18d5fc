/*
 * Shows a paged list of online devices for the current company and group, fetched through
 * MonitorPresent. From the list the user can open details, open a report, view a warning popup or
 * switch a device's relay. The company id comes from AppCookie at init and later from sticky
 * MainMsgEvent or PushEvent; the group id comes from LocalChangeEvent, which also reloads page 1.
 * Relay control usually takes two steps: getStatus answers through onGetRelayStatus, which builds
 * an action sheet whose choice calls deviceOperation, answered by operationSuccess. The online
 * count is written into the parent DataMonitorFragment.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Device;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.LocalChangeEvent;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.present.MonitorPresent;
import com.syroto.app.ui.activity.DataMonitDetailActivity;
import com.syroto.app.ui.activity.ReportActivity;
import com.syroto.app.ui.adapter.MonitorAdapter;
import com.syroto.app.ui.pop.WarnEventPopupWindow;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.MonitView;
import com.syroto.app.widget.ActionSheetDialog;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据检测 - 在线设备
 */
@BindEventBus
public class MonitorOnlineFragment extends MvpListFragment<MonitorPresent, Device> implements MonitView {

    /**
     * Holds the most recently built sheet so its button listeners can dismiss it; each showSheet
     * call replaces it.
     */
    ActionSheetDialog actionSheet;
    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Stays null until the first LocalChangeEvent, so fetches before that pass a null group.
     */
    private String groupId;
    /**
     * Empty until a company is known; initData and the company events overwrite it.
     */
    private String companyId = "";
    /**
     * 1-based page index sent with every list request.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    @Override
    protected MonitorPresent createPresenter() {
        return new MonitorPresent(mActivity);
    }

    @Override
    protected String getEmptyTitle() {
        return getString(R.string.label_empty_on);
    }

    @Override
    protected String setPageName() {
        return "ContentValues";
    }

    @Override
    protected MonitorAdapter getAdapter() {
        return new MonitorAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a stored company, companyId keeps its empty default.
        if (AppCookie.getCompany() != null) {
            companyId = AppCookie.getCompany().getId();
        }
    }

    @Override
    protected void onItemClick(int action, Device device, View view) {

        // A click that AntiShake.check flags as a repeat of this action is dropped before
        // dispatch.
        if (AntiShake.check(action)) {
            Log.e("ContentValues", "onItemClick: 无效点击");
            return;// 过滤无效点击
        }

        // Action codes: 1017 opens details, 1005 starts relay control, 1006 opens the report, 101
        // shows the warning popup; any other code does nothing.
        switch (action) {
            case 1017:
                Intent intent = new Intent(mActivity, DataMonitDetailActivity.class);
                // The detail screen receives the id, hardware type and online flag as extras.
                intent.putExtra("id", device.getId());
                intent.putExtra("type", device.getHardwareType());
                intent.putExtra("online", device.isOnline());
                mActivity.startActivity(intent);
                break;
            case 1005:

                // 硬件类型 51 直接选择开/关操作
                if (device.getHardwareType() == 51)
                    showSheet(device.getId());
                else {
                    // Other hardware types need the current relay state first; this loading
                    // indicator stays until onGetRelayStatus cancels it.
                    showLoading(getString(R.string.label_communication));
                    // 根据设备　ID　请求当前状态
                    presenter.getStatus(device.getId());
                }
                break;
            case 1006:
                // This indicator is cleared in onResume when the user returns from the report
                // screen.
                showLoading(R.string.label_being_loading);
                Intent intent1 = new Intent(getActivity(), ReportActivity.class);
                intent1.putExtra("item", device);
                mActivity.startActivity(intent1);
                break;

            case 101:
                // Devices without an exception show no popup.
                if (device.getException() != null)
                    new WarnEventPopupWindow(mActivity, device.getException()).showAsDropDown(view);
                break;

        }
    }

    @Override
    protected void refreshPage() {
        // A refresh always restarts at page 1 with the current company and group.
        pageNum = 1;
        presenter.getEventDetail(companyId, groupId, true, pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Incremented before the request, so after a refresh two nextPage calls ask for pages 2
        // and then 3.
        pageNum++;
        presenter.getEventDetail(companyId, groupId, true, pageNum);
    }

    /**
     * Sticky, so the last posted event is also delivered on registration; it only updates
     * companyId, and the new company is used on the next fetch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyChanged(MainMsgEvent event) {
        companyId = event.getCompanyId();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        companyId = event.getCompanyId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalChangeEvent(LocalChangeEvent event) {
        // Changing group resets paging and reloads page 1 at once.
        this.groupId = event.getGroupId();
        pageNum = 1;
        presenter.getEventDetail(companyId, groupId, true, 1);
    }

    /**
     * Requires the parent fragment to be a DataMonitorFragment; the total goes into its online tab
     * label, for example a sum of 12 gives 在线(12).
     */
    @Override
    public void onGetTotal(int sum) {
        ((DataMonitorFragment) getParentFragment()).tvMoniOnline.setText("在线(" + sum + ")");
    }

    @Override
    public void onGetRelayStatus(int status, String deviceId) {
        cancelLoading();
        // Status 0 shows the open-title sheet with the close label and sends 0 to deviceOperation;
        // any other status shows the close-title sheet with the open label and sends that same
        // status. The isBreaker flag swaps in the _zw strings.
        if (status == 0) {
            if (AppContext.getContext().isBreaker)
                showSheet(getString(R.string.dialog_open_title_zw), getString(R.string.dialog_close_zw), status, deviceId);
            else
                showSheet(getString(R.string.dialog_open_title), getString(R.string.dialog_close), status, deviceId);
        } else {
            if (AppContext.getContext().isBreaker)
                showSheet(getString(R.string.dialog_close_title_zw), getString(R.string.dialog_open_zw), status, deviceId);
            else showSheet(getString(R.string.dialog_close_title), getString(R.string.dialog_open), status, deviceId);
        }
    }

    @Override
    public void operationSuccess(int status) {
        cancelLoading();
        // Status 0 shows the close-success toast, and any other status shows the open-success
        // toast.
        if (status == 0)
            ToastUtil.showToast(getString(AppContext.getContext().isBreaker ? R.string.toast_close_success_zw : R.string.toast_close_success), Gravity.CENTER);
        else
            ToastUtil.showToast(getString(AppContext.getContext().isBreaker ? R.string.toast_open_success_zw : R.string.toast_open_success), Gravity.CENTER);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears loading left from an activity launched in onItemClick, such as the report screen.
        cancelLoading();
    }

    /**
     * Single-option sheet used after a status query; the chosen option passes relayStatus
     * unchanged to deviceOperation for the given device.
     */
    private void showSheet(String title, String sheet, int relayStatus, String deviceId) {
        actionSheet = new ActionSheetDialog.DialogBuilder(mActivity)
                .setTitle(title)
                .setCancel("取消")
                .setTitleTextColor(Color.parseColor("#999999"))
                .setCancelTextColor(Color.parseColor("#1e90ff"))
                .setSheetTextColor(Color.parseColor("#1e90ff"))
                .addSheet(sheet, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loading shown here is cancelled by operationSuccess.
                        showLoading(R.string.label_communication);
                        presenter.deviceOperation(deviceId, relayStatus);
                        actionSheet.dismiss();
                    }
                })
                .addCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionSheet.dismiss();
                    }
                })
                .create();
    }

    /**
     * Used for hardware type 51, which skips the status query and offers both actions directly:
     * open sends 1 and close sends 0.
     */
    private void showSheet(String deviceId) {
        actionSheet = new ActionSheetDialog.DialogBuilder(mActivity)
                .setTitle(getString(R.string.dialog_device_title))
                .setCancel("取消")
                .setTitleTextColor(Color.parseColor("#666666"))
                .setCancelTextColor(Color.parseColor("#1e90ff"))
                .setSheetTextColor(Color.parseColor("#1e90ff"))
                .addSheet(getString(AppContext.getContext().isBreaker ? R.string.dialog_open_zw : R.string.dialog_open), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(R.string.label_communication);
                        presenter.deviceOperation(deviceId, 1);
                        actionSheet.dismiss();
                    }
                })
                .addSheet(getString(AppContext.getContext().isBreaker ? R.string.dialog_close_zw : R.string.dialog_close), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(R.string.label_communication);
                        presenter.deviceOperation(deviceId, 0);
                        actionSheet.dismiss();
                    }
                })
                .addCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionSheet.dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when attached to a parent whose isSwitch is false and isVisiUser is true;
        // hidden is not checked, so both showing and hiding can trigger a refresh.
        if (getParentFragment() != null)
            if (!((DataMonitorFragment) getParentFragment()).isSwitch) {
                if (((DataMonitorFragment) getParentFragment()).isVisiUser) {
                    cancelLoading();
                    refreshPage();
                }
            }
    }
}
