/*
 * Shows a paged list of error events requested from EventDetailPresent, either as a tab of
 * EventDetailFragment (act_type 0), a company-wide screen (1) or an area screen (2), chosen from
 * the arguments. The status sent with each request is state, or switchState once a SwitchEvent has
 * set isDetailSwitch; refreshPage and nextPage both follow that choice. companyId comes from a
 * sticky MainMsgEvent or PushEvent or from the stored company. Totals reported through onGetTotal
 * update the parent tab label or the hosting activity. Coming back from the detail screen with a
 * change reloads the list and broadcasts the new count.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Event;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.EventDetailSucc;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.model.event.SwitchEvent;
import com.syroto.app.present.EventDetailPresent;
import com.syroto.app.ui.activity.AreaEventErrorActivity;
import com.syroto.app.ui.activity.ElecSafeActivity;
import com.syroto.app.ui.activity.EventDetailActivity;
import com.syroto.app.ui.activity.ServiceRecordActivity;
import com.syroto.app.ui.adapter.EventAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.view.EventView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class EventErrorFragment extends MvpListFragment<EventDetailPresent, Event> implements EventView {

    private static final String TAG = "EventErrorFragment";
    /**
     * Set by a sticky PushEvent. It makes the tab-mode initData load at once with the push's
     * company, and it blocks the refresh in onHiddenChanged until initData clears it.
     */
    private boolean isPush;

    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Page numbers start at 1; onResponseError steps back a failed page.
     */
    private int pageNum = 1;

    /**
     * Status sent when no switch is active: 1 for act_type 1, otherwise 0. Counts are only
     * reported from status 0.
     */
    private int state;
    private String groupId = "";
    private int act_type = 0;
    private int switchState;
    private String companyId;

    @Override
    protected EventDetailPresent createPresenter() {
        return new EventDetailPresent(mActivity);
    }

    @Override
    protected EventAdapter getAdapter() {
        return new EventAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    private boolean isInited;

    @Override
    protected void initView() {
        super.initView();
        // Marks that the views exist; onHiddenChanged refreshes only after this.
        isInited = true;
    }

    @Override
    protected String getEmptyTitle() {
        return getString(R.string.label_empty_error);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            act_type = getArguments().getInt("act_type");
            // The company-wide mode loads status 1 for the stored company straight away. The value
            // 4 is the same type the parent maps to the error label.
            if (act_type == 1) {
                companyId = AppCookie.getCompany().getId();
                state = 1;
                presenter.getEventDetail(companyId, 4, state, groupId, 1);
            } else if (act_type == 2) {
                state = 0;
                groupId = getArguments().getString("groupId");
                // no safety home seen yet: the area belongs to the stored company
                if (companyId == null) companyId = AppCookie.getCompany().getId();
                presenter.getEventDetail(companyId, 4, state, groupId, 1);
            } else {
                // In tab mode a load happens here only when a push is pending. Otherwise the first
                // load comes from onHiddenChanged, driven by the parent.
                state = 0;
                if (isPush) {
                    presenter.getEventDetail(companyId, 4, state, groupId, 1);
                    isPush = false;
                }
            }
        }
    }

    /**
     * True after the detail screen reports a change. The next onGetTotal then posts the count once
     * and clears it.
     */
    private boolean isDetailSucc;

    @Override
    protected void onItemClick(int viewType, Event data, View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (viewType) {
            // View type 1001 opens the event detail with request code 0; 1002 opens the service
            // record with the event id as "eid".
            case 1001:
                Intent intent2 = new Intent(getActivity(), EventDetailActivity.class);
                intent2.putExtra("id", data.getId());
                intent2.putExtra("event", data);
                // 在onAcitvityCresult里面获取状态是否更改
                startActivityForResult(intent2, 0);
                break;
            case 1002:
                Intent intent = new Intent(getActivity(), ServiceRecordActivity.class);
                intent.putExtra("eid", data.getId());
                mActivity.startActivity(intent);
                break;
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyChanged(MainMsgEvent event) {
        Log.e(TAG, "MainMsgEvent: " + event.getCompanyId());
        companyId = event.getCompanyId();
    }

    private boolean isDetailSwitch;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitch(SwitchEvent switchEvent) {
        // A popup choice restarts at page 1 with the chosen status. From now on, refreshPage and
        // nextPage use switchState instead of state.
        isDetailSwitch = true;
        switchState = switchEvent.getType();
        pageNum = 1;
        presenter.getEventDetail(companyId, 4, switchState, groupId, pageNum);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent pushEvent) {

        companyId = pushEvent.getCompanyId();
        isPush = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailSucc(EventDetailSucc event) {

    }

    @Override
    protected void refreshPage() {
        pageNum = 1;
        if (isDetailSwitch) {
            presenter.getEventDetail(companyId, 4, switchState, groupId, 1);
        } else {
            presenter.getEventDetail(companyId, 4, state, groupId, 1);
        }
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The page number moves before the request. If the request fails, onResponseError moves it
        // back, e.g. a failed page 3 returns to 2 so the next scroll asks for 3 again.
        pageNum ++;
        if (isDetailSwitch) {
            presenter.getEventDetail(companyId, 4, switchState, groupId, pageNum);
        } else {
            presenter.getEventDetail(companyId, 4, state, groupId, pageNum);
        }
    }

    @Override
    public void onGetTotal(int total) {
        // Only status-0 lists report counts. After a detail change, the total is posted as type 4
        // for the parent label. In tab mode with no switch active, it is also stored in the
        // activity, which then updates its tab flag.
        if (state == 0) {
            if (isDetailSucc) {
                EventBus.getDefault().post(new EventDetailSucc(4, total));
                isDetailSucc = false;
            }
            if (!isDetailSwitch && act_type == 0) {
                ((ElecSafeActivity)mActivity).errorNum = total;
                ((ElecSafeActivity)mActivity).changeTabFlag();
            }
        }
        // For example, a total of 7 writes the error text followed by the number 7 in brackets, on
        // the area screen or on the parent's tab label.
        if (act_type == 2) {
            ((AreaEventErrorActivity)mActivity).tvError.setText("故障（" + total + ")");
        } else {
            ((EventDetailFragment) getParentFragment()).tvError.setText("故障（" + total + ")");
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // The guard keeps pageNum at 1 or more when the first page fails.
        if (pageNum > 1) pageNum--;
        cancelLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // The "isdetail" extra is true when the detail screen changed the event. The list
            // reloads from page 1, and the flag makes the next total be broadcast.
            isDetailSucc = data.getBooleanExtra("isdetail", false);
            if (isDetailSucc) {
                refreshPage();
            }
        }
    }

    @Override
    protected String setPageName() {
        return "EventErrorFragment";
    }

    @Override
    public void detailSuccess() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The parent is null when this fragment sits directly in an activity, so nothing happens
        // then.
        EventDetailFragment fragment = ((EventDetailFragment) getParentFragment());
        if (fragment != null) {
            boolean isVisiUser = fragment.isVisiUser;
            // Refreshes only a status-0 list whose views exist and that is not in switch mode. The
            // refresh is skipped after a tab click (isSwitch), while the parent page is not
            // visible, while a push is pending, or while the activity's isFlag is set. The company
            // is reset to the stored one first.
            if (state == 0 && isInited && !isDetailSwitch) {
                if (!fragment.isSwitch && isVisiUser && !isPush && !((ElecSafeActivity)mActivity).isFlag) {
                    companyId = AppCookie.getCompany().getId();
                    refreshPage();
                    isDetailSwitch = false;
                }
            } else {
                // In switch mode, when the parent page is no longer visible, switch mode ends and
                // the activity's isFlag is cleared, so a later visible hidden-change can refresh
                // the status-0 list again.
                if (isDetailSwitch && !isVisiUser) {
                    isDetailSwitch = false;
                    ((ElecSafeActivity)mActivity).isFlag = false;
                }
            }
        }

    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume: " );
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause: " );
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.e(TAG, "onStop: " );
        super.onStop();
    }
}
