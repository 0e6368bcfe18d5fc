/*
 * Shows Device items page by page in a refreshable list and routes item taps to a detail screen or
 * a report screen. Data comes from presenter.getEventDetail, called with the current company id,
 * group id and page number. EventBus handlers update those ids, and a group change reloads the
 * first page. The onGetTotal callback writes a count into the parent DataMonitorFragment's label.
 * The parent's isSwitch and isVisiUser flags decide whether a hide or show of this fragment
 * reloads the list.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.Device;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.LocalChangeEvent;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.present.MonitorPresent;
import com.syroto.app.ui.activity.DataMonitDetailActivity;
import com.syroto.app.ui.activity.ReportActivity;
import com.syroto.app.ui.adapter.MonitorAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.view.MonitView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MonitorOfflineFragment extends MvpListFragment<MonitorPresent, Device> implements MonitView {

    private static final String TAG = "MonitorOfflineFragment";

    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * companyId starts empty and groupId null until an event supplies them; every request sends
     * whatever values are current.
     */
    private String companyId = "";
    private String groupId;
    private boolean breaker;
    /**
     * Last page requested. refreshPage resets it to 1 and nextPage increments it before asking, so
     * a refresh followed by two nextPage calls requests pages 1, 2 and 3.
     */
    private int pageNum = 1;
    @Override
    protected MonitorPresent createPresenter() {
        return new MonitorPresent(mActivity);
    }

    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    protected String getEmptyTitle() {
        return getString(R.string.label_empty_off);
    }

    @Override
    protected void onItemClick(int action, Device item, View view) {
        // A tap is dropped whenever AntiShake.check returns true for this action code; action
        // codes other than the two handled below do nothing.
        if (AntiShake.check(action)){return;}
        switch (action) {
            case 1017:
                //详情
                Intent intent = new Intent(mActivity, DataMonitDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getHardwareType());
                intent.putExtra("online", item.isOnline());
                mActivity.startActivity(intent);
                break;
            case 1006:
                // The loading indicator stays up until this fragment's onResume or onStop calls
                // cancelLoading, which happens as ReportActivity covers the screen or the user
                // comes back.
                showLoading(R.string.label_being_loading);
                Intent intent2 = new Intent(getActivity(), ReportActivity.class);
                // The whole Device travels as an extra, which putExtra only accepts from a
                // Serializable or Parcelable type.
                intent2.putExtra("item", item);
                mActivity.startActivity(intent2);
                break;
        }
    }

    @Override
    protected MonitorAdapter getAdapter() {
        return new MonitorAdapter();
    }

    @Override
    public void onGetRelayStatus(int code, String deviceId) {

    }

    @Override
    public void operationSuccess(int code) {

    }

    @Override
    protected void refreshPage() {
        pageNum = 1;
        // Always passes false as the third argument, here and in every other request in this
        // class.
        presenter.getEventDetail(companyId, groupId, false, pageNum);

    }

    @Override
    protected void nextPage() {
        // super.nextPage() runs first, then the counter advances, so the request asks for the page
        // after the last one requested.
        super.nextPage();
        pageNum++;
        presenter.getEventDetail(companyId, groupId, false, pageNum);
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    /**
     * Sticky, so the latest sticky MainMsgEvent is delivered as soon as this fragment registers;
     * it only stores the company id and does not reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyChanged(MainMsgEvent event) {
        companyId = event.getCompanyId();
    }

    /**
     * Also sticky and also only stores the id; whichever of the two events arrives last decides
     * the company used by the next request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        companyId = event.getCompanyId();
    }

    /**
     * Not sticky, so only group changes posted while this fragment is registered arrive; it
     * restarts at page 1 with the new group and the current company.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalChangeEvent(LocalChangeEvent event) {
        groupId = event.getGroupId();
        pageNum = 1;
        presenter.getEventDetail(companyId, groupId, false, 1);
    }

    /**
     * Assumes the parent fragment is a DataMonitorFragment, and a null or different parent makes
     * this throw; with total 12 the label reads 离线(12).
     */
    @Override
    public void onGetTotal(int total) {
        ((DataMonitorFragment) getParentFragment()).tvMoniOffline.setText(("离线(") + total + ")");
    }

    @Override
    public void onResume() {
        super.onResume();
        cancelLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, since hidden is not checked, but reloads only when a parent
        // exists, its isSwitch is false and its isVisiUser is true; cancelLoading first removes
        // any indicator still showing.
        if (getParentFragment() != null &&!((DataMonitorFragment) getParentFragment()).isSwitch && ((DataMonitorFragment) getParentFragment()).isVisiUser) {
            cancelLoading();
            refreshPage();
        }
    }
}
