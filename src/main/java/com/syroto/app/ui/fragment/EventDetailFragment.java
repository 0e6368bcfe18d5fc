/*
 * Hosts two child list fragments, a warning list and an error list, in one frame and switches
 * between them with two tab labels, keeping the shown tab in curTabIndex (0 warning, 1 error). A
 * tab can be chosen by a label click or by a sticky FragChangeIndex or PushEvent, which may arrive
 * before or after the children exist. initData builds the children once and uses nextIndex to pick
 * which one is shown first. A toolbar menu opens a popup whose two items post SwitchEvent 0 or 1;
 * this fragment answers by changing its title, while EventErrorFragment reloads on the same event.
 * EventDetailSucc counts are written into the tab labels, and setUserVisibleHint forwards hidden
 * states to the children so the shown one can refresh.
 */
package com.syroto.app.ui.fragment;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.syroto.app.model.event.EventDetailSucc;
import com.syroto.app.model.event.FragChangeIndex;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.model.event.SwitchEvent;
import com.syroto.app.util.FragmentManaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class EventDetailFragment extends MvpFragment {

    private static final String TAG = "EventDetailFragment";
    @BindView(R.id.tv_event_warn)
    TextView tvWarn;
    @BindView(R.id.tv_event_error)
    TextView tvError;

    @BindView(R.id.frame_event_layout)
    FrameLayout frameLayout;
    private EventWarnFragment warnFragment;

    private EventErrorFragment errorFragment;

    private BaseFragment[] fragments;
    private FragmentManager fragmentManager;
    private Fragment curFragment = new Fragment();


    private int curTabIndex = 0;

    @Override
    @RequiresApi(api = 3)
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The screen item opens the popup below the toolbar; returning true consumes the selection
        // so the superclass does not handle it as well.
        if (id == R.id.menu_screen) {
            popupOverflowMenu(getToolbar());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set at the end of initData. Until then, tab requests only record the index, because the
     * children and their labels are not ready to switch.
     */
    private boolean isInited;

    /**
     * Last sub-tab requested by FragChangeIndex or PushEvent; initFragments reads it to decide
     * which child and label start out selected.
     */
    private int nextIndex;



    @RequiresApi(api = 3)
    public void popupOverflowMenu(View target) {

        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Places the popup just under the toolbar: the top of the visible frame (below the status
        // bar) plus the toolbar height, e.g. 63 + 168 = 231 px from the top.
        int y = rect.top + getToolbar().getHeight();

        View contentView = mActivity.getLayoutInflater().inflate(R.layout.menu_popup, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, even a transparent one, so that outside touches and the
        // back key can dismiss the focusable popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // TOP|RIGHT anchors the popup to the window's top-right corner, so y is an offset down
        // from the top edge.
        popupWindow.showAtLocation(target, Gravity.TOP|Gravity.RIGHT, 0, y);

        TextView eventItem = contentView.findViewById(R.id.tv_menu_event);
        TextView eventDispItem = contentView.findViewById(R.id.tv_menu_event_disp);
        // Item 0 selects unhandled events and item 1 handled ones; the SwitchEvent reaches
        // onSwitchEvent here and onEventSwitch in EventErrorFragment.
        eventItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SwitchEvent(0));
                popupWindow.dismiss();
            }
        });
        eventDispItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SwitchEvent(1));
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected BasePresent createPresenter() {
        // No presenter here; this fragment only coordinates its children and their labels.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_event_detail;
    }

    @Override
    protected String getTitle() {
        return "未处理事件";
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected int isMenu() {
        return R.menu.menu_screen;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Guards against building and adding a second pair of children if initData runs again on
        // the same instance.
        if (warnFragment == null && errorFragment == null) {
            initFragments();
        }
        isInited = true;
    }

    private void initFragments() {
        warnFragment = new EventWarnFragment();
        errorFragment = new EventErrorFragment();

        fragments = new BaseFragment[]{warnFragment, errorFragment};
        fragmentManager = getChildFragmentManager();

        // One Bundle is shared by both children: act_type 0 tells them they sit in this tab host,
        // and compId falls back to an empty string when no company is stored.
        Bundle bundle = new Bundle();
        bundle.putInt("act_type", 0);
        bundle.putString("compId", AppCookie.getCompany() == null ? "": AppCookie.getCompany().getId());
        warnFragment.setArguments(bundle);
        errorFragment.setArguments(bundle);

        // Both children are added in either branch, so a later switch only hides one and shows the
        // other; nextIndex from an earlier sticky event decides which label is selected and which
        // child is shown.
        if (nextIndex == 0) {
            tvWarn.setSelected(true);
            FragmentManaUtils.addFragment(fragmentManager, warnFragment, R.id.frame_event_layout, true);
            FragmentManaUtils.addFragment(fragmentManager, errorFragment, R.id.frame_event_layout, true);
            FragmentManaUtils.showFragment(warnFragment);
        } else{
            tvError.setSelected(true);
            FragmentManaUtils.addFragment(fragmentManager, errorFragment, R.id.frame_event_layout, true);
            FragmentManaUtils.addFragment(fragmentManager, warnFragment, R.id.frame_event_layout, true);
            FragmentManaUtils.showFragment(errorFragment);
        }
    }


    @OnClick({R.id.tv_event_warn, R.id.tv_event_error})
    public void onViewClicked(View view) {
        int index;
        switch (view.getId()) {
            case R.id.tv_event_error:
                index = 1;
                break;
            default:
                index = 0;
                break;
        }
        // Marks a user tab click, so EventErrorFragment.onHiddenChanged skips its refresh;
        // setUserVisibleHint clears the flag again.
        isSwitch = true;
        changeIndex(index);
    }

    private void changeIndex(int index) {
        // Asking for the tab that is already shown does nothing, so the labels and the hide/show
        // pair are only touched on a real change.
        if (curTabIndex != index) {
            if (index == 0) {
                tvWarn.setSelected(true);
                tvError.setSelected(false);
                FragmentManaUtils.hideShowFragment(errorFragment, warnFragment);
            } else {
                tvWarn.setSelected(false);
                tvError.setSelected(true);
                FragmentManaUtils.hideShowFragment(warnFragment, errorFragment);
            }
            curTabIndex = index;
        }
    }
    public boolean isSwitch;
    private String companyId;
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageChanged(MainMsgEvent event) {
        companyId = event.getCompanyId();
    }

    public boolean isVisiUser;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeIndex(FragChangeIndex fragChangeIndex) {
        // Only the requests for the event tab (1) pick a sub-tab here.
        if (fragChangeIndex.getIndex() != 1) return;

        nextIndex = fragChangeIndex.getNexFragIndex();
        Log.e(TAG, "onChangeIndex: " + nextIndex);
        // Before setup only curTabIndex is moved. This keeps it equal to nextIndex, which
        // initFragments shows first, so later comparisons in changeIndex stay correct.
        if (isInited){
            if (nextIndex != curTabIndex) {
                changeIndex(nextIndex);
            }
        } else {
            curTabIndex = nextIndex;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        // The push type is used directly as the tab index and follows the same rules as
        // onChangeIndex.
        nextIndex = event.getType();
        if (isInited){
            if (nextIndex != curTabIndex) {
                changeIndex(nextIndex);
            }
        } else {
            curTabIndex = nextIndex;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailSucc(EventDetailSucc event) {
        // Type 3 carries the warning count and type 4 the error count (EventErrorFragment posts
        // 4). For example, num 5 sets the error label to its text followed by (5).
        if (event.getType() == 3) {
            tvWarn.setText("报警(" + event.getNum() + ")");
        } else if (event.getType() == 4) {
            tvError.setText("故障(" + event.getNum() + ")");
        }
    }

    /**
     * No thread mode is given, so delivery happens on the posting thread, which is the popup's
     * click handler on the main thread.
     */
    @Subscribe
    public void onSwitchEvent(SwitchEvent switchEvent) {
        if (switchEvent.getType() == 0) {
            setTitle("未处理事件");
        } else {
            setTitle("已处理事件");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisiUser = isVisibleToUser;
        // Clears the click marker so that hidden-state calls caused by page visibility may refresh
        // the child.
        isSwitch = false;
        // When the page becomes visible after its view exists, the child for curTabIndex gets
        // hidden=false and the other hidden=true, so only the shown list can reload. The title is
        // then reset to the unhandled one.
        if (isVisibleToUser && isViewInitiated) {

            if (curTabIndex == 0) {
                errorFragment.onHiddenChanged(true);
                warnFragment.onHiddenChanged(false);
            } else {
                errorFragment.onHiddenChanged(false);
                warnFragment.onHiddenChanged(true);
            }
            setTitle("未处理事件");
        } else if (!isDataInitiated && isViewInitiated) {
            warnFragment.onHiddenChanged(true);
            errorFragment.onHiddenChanged(true);
        }
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    @Override
    protected String setPageName() {
        return "EventDetailFragment";
    }

}
