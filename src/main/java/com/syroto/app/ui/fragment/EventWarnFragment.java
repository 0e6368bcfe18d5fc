/*
 * Shows a paged list of Event warning records loaded through the presenter's getEventDetail call,
 * filtered by companyId, a status value and groupId. The "act_type" argument read in initData
 * picks the mode and its filters. The sticky MainMsgEvent and PushEvent handlers can supply
 * companyId before that, and a SwitchEvent moves refreshing and paging onto switchState. pageNum
 * is shared by refreshPage, nextPage and onResponseError. onGetTotal writes the returned total
 * into a warning label owned by the host activity or parent fragment.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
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

/**
 * 安全事件报警
 */
@BindEventBus
public class EventWarnFragment extends MvpListFragment<EventDetailPresent, Event> implements EventView {
    /**
     * Also returned as the page name by setPageName and used as the log tag.
     */
    private static final String TAG = "EventWarnFragment";

    @BindView(R.id.multi_state_view)
    MultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Status filter sent with each request: 1 in act_type 1, otherwise 0; onGetTotal only reports
     * tab counts and detail results while it is 0.
     */
    private int state;
    private String companyId;
    /**
     * One-based page index; nextPage raises it before requesting, onResponseError lowers it again,
     * refreshPage resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Stays empty unless act_type 2 reads a "groupId" argument.
     */
    private String groupId = "";
    /**
     * Mode from the arguments: 1 loads the stored company with status 1, 2 loads one group with
     * status 0, and any other value (including 0 when the key is missing) loads only after a push.
     */
    private int act_type = 0;
    /**
     * Set by the sticky PushEvent; initData uses it once and clears it, and while it is true
     * onHiddenChanged skips its reload.
     */
    private boolean isPush;

    @Override
    protected EventDetailPresent createPresenter() {
        return new EventDetailPresent(mActivity);
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected String getEmptyTitle() {
        return getString(R.string.label_empty_warn);
    }

    @Override
    protected EventAdapter getAdapter() {
        return new EventAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Set before the arguments check, so onHiddenChanged can reload even when no arguments
        // were passed.
        isInited = true;
        if (getArguments() != null) {
            act_type = getArguments().getInt("act_type");
            // With no stored company nothing is requested and the list stays empty until a later
            // refresh.
            if (act_type == 1) {
                state = 1;
                if (AppCookie.getCompany() != null) {
                    companyId=AppCookie.getCompany().getId();
                    presenter.getEventDetail(companyId, 3, state, groupId, pageNum);
                }

            } else if(act_type==2){
                state = 0;
                // companyId comes from the sticky MainMsgEvent or PushEvent, else from the stored
                // company the area belongs to.
                if (companyId == null) companyId = AppCookie.getCompany().getId();
                groupId=getArguments().getString("groupId");
                presenter.getEventDetail(companyId, 3, state, groupId, pageNum);
            } else {
                state = 0;
                // The default mode loads immediately only when a push delivered a companyId;
                // otherwise the first load waits for onHiddenChanged.
                if (isPush) {
                    presenter.getEventDetail(companyId, 3, state, groupId, 1);
                    isPush = false;
                }
            }

        }
    }

    @Override
    protected void onItemClick(int dataType, Event event, View view) {
        // A true result from AntiShake.check means a repeated click on the same view id, which is
        // dropped.
        if (AntiShake.check(view.getId())) return;   //判断是否多次点击

        switch (dataType) {
            //Item
            case 1001:
                // Started for a result with request code 1; onActivityResult reads the "isdetail"
                // extra from it.
                Intent detailIntent = new Intent(getActivity(), EventDetailActivity.class);
                detailIntent.putExtra("id", event.getId());
                detailIntent.putExtra("event", event);
                startActivityForResult(detailIntent, 1);
                break;

            //Record
            case 1002:
                Intent recordIntent = new Intent(getActivity(), ServiceRecordActivity.class);
                recordIntent.putExtra("eid", event.getId());
                // Launched through the host activity without a result, so nothing comes back to
                // this fragment.
                mActivity.startActivity(recordIntent);
                break;

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyChanged(MainMsgEvent mainMsgEvent) {
        // Sticky, so a company change posted before this fragment subscribed still delivers the
        // latest companyId.
        companyId = mainMsgEvent.getCompanyId();
    }

    /**
     * True after the detail screen reports a change; the next onGetTotal in status 0 posts an
     * EventDetailSucc with the total and clears it.
     */
    private boolean isDetailSucc;
    /**
     * While true, refreshPage and nextPage send switchState instead of state, and onGetTotal skips
     * the host tab update.
     */
    private boolean isDetailSwitch;


    private int switchState;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitch(SwitchEvent switchEvent) {
        isDetailSwitch = true;
        // Page 1 is reloaded with the switched status, e.g. type 1 requests page 1 with status 1
        // while state stays unchanged.
        switchState = switchEvent.getType();
        pageNum = 1;
        presenter.getEventDetail(companyId, 3, switchState, groupId, pageNum);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailSucc(EventDetailSucc succ) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent pushEvent) {
        // Sticky as well; it replaces companyId and flags initData to load page 1.
        companyId = pushEvent.getCompanyId();
        isPush = true;
    }

    @Override
    protected void refreshPage() {
        // The request passes a literal 1, so it matches the reset pageNum.
        pageNum = 1;
        if (isDetailSwitch) {
            presenter.getEventDetail(companyId, 3, switchState, groupId, 1);
        } else {
            presenter.getEventDetail(companyId, 3, state, groupId, 1);
        }

    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // E.g. pageNum 2 becomes 3 and page 3 is requested; a failure brings it back to 2.
        pageNum++;
        if (isDetailSwitch) {
            presenter.getEventDetail(companyId, 3, switchState, groupId, pageNum);
        } else {
            presenter.getEventDetail(companyId, 3, state, groupId, pageNum);
        }
    }

    @Override
    public void detailSuccess() {
    }

    @Override
    public void onGetTotal(int total) {
        // Only status 0 lists post detail results and update the host's tab flag.
        if (state == 0) {
            if (isDetailSucc) {
                EventBus.getDefault().post(new EventDetailSucc(3, total));
                isDetailSucc = false;
            }
            if (!isDetailSwitch) {
                // Mode 0 casts the host to ElecSafeActivity to store warnNum and refresh its tab
                // flag.
                if (act_type == 0)  {
                    ((ElecSafeActivity) mActivity).warnNum = total;
                    ((ElecSafeActivity) mActivity).changeTabFlag();
                }
            }
        }
        // Mode 2 writes to the host activity's label, every other mode to the parent
        // EventDetailFragment's label; a total of 5 shows "报警（5)".
        if (act_type == 2) {
            ((AreaEventErrorActivity) mActivity).tvWarn.setText("报警（" + total + ")");
        } else {
            ((EventDetailFragment) getParentFragment()).tvWarn.setText("报警（" + total + ")");
        }


    }

    @Override
    protected String setPageName() {
        return TAG;
    }

    @Override
    public void onResponseError(ResponseError error) {
        super.onResponseError(error);
        // Undoes the increment from nextPage; page 1 is never lowered below 1.
        if (pageNum > 1) pageNum--;
        cancelLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A missing extra reads as false; when true the list reloads and the flag stays set
            // for onGetTotal.
            isDetailSucc = data.getBooleanExtra("isdetail", false);
            if (isDetailSucc) {
                refreshPage();
            }
        }
    }

    private boolean isInited;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden );
        // Without a parent fragment visibility changes are ignored.
        if(getParentFragment()!=null) {
            boolean isVisiUser = ((EventDetailFragment) getParentFragment()).isVisiUser;
            // Reload only for status 0 lists after initData and outside switched mode, and only
            // when the parent is visible, no tab switch is in progress, no push is pending and the
            // host's isFlag is false.
            if (state == 0 && isInited && !isDetailSwitch) {
                if ( !((EventDetailFragment) getParentFragment()).isSwitch && isVisiUser && !isPush &&
                         !((ElecSafeActivity) mActivity).isFlag) {

                    if( AppCookie.getCompany()!=null) {
                        // 保证companyID有效
                        companyId=AppCookie.getCompany().getId();
                        refreshPage();
                        isDetailSwitch = false;
                    }
                }
            } else if (isDetailSwitch) {
                // When the parent is no longer visible, switched mode ends so the next reload uses
                // state again, and the host's isFlag is reset.
                if (!isVisiUser) {
                    isDetailSwitch = false;
                    ((ElecSafeActivity) mActivity).isFlag = false;
                }
            }
        }

    }


}
