/*
 * Shows a paged, filterable list of events for the current company. The user can handle an event
 * or open its service records. Requests go through EventDetailPresent with the company id, the
 * value 2, the state filter and a page number. A popup from the toolbar filter icon switches state
 * between 0 and 1, then reloads page 1 under a matching title. Handling an event shows loading and
 * calls dealEvent; on success the screen sets result 9 and refreshes. A non-empty "type" extra
 * makes going back also start ElecSafeActivity.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Event;
import com.syroto.app.present.EventDetailPresent;
import com.syroto.app.ui.adapter.EventAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.EventView;

/**
 * 早期预警
 */
public class EarlyWarnEventActivity extends MvpListActivity<EventDetailPresent, Event> implements EventView {

    @BindView(R.id.iv_menu)
    ImageView ivFilter;

    private static final String TAG = "EarlyWarnActivity";
    private int pageNum = 1;
    private int state = 0;
    private boolean flag;
    /**
     * This is true when the intent carried a non-empty type. Back navigation then opens
     * ElecSafeActivity before finishing.
     */
    private boolean isToMain;
    private String type;

    @Override
    protected EventDetailPresent createPresenter() {
        return new EventDetailPresent(this);
    }

    @Override
    protected EventAdapter getAdapter() {
        return new EventAdapter();
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        if (isToMain) {
            // This screen still finishes right after, so the new screen takes its place.
            Intent intent = new Intent(this, ElecSafeActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("breakerType", 1);
            startActivity(intent);
        }
        finish();
    }
    @Override
    protected void initView() {
        super.initView();
        ivFilter.setVisibility(View.VISIBLE);
        ivFilter.setImageResource(R.drawable.ic_screen);
    }
    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        // A null or empty type both leave isToMain false.
        if (type != null && !"".equals(type)) {

            isToMain = true;

        }
        // state is still 0 here, so the first load shows the same filter as the popup's first
        // entry.
        presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state, 1);
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        // The current state is kept, so a refresh after filtering reloads the same filter.
        presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state,pageNum);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        pageNum++;
        presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state,pageNum);
    }
    @RequiresApi(api = 3)
    public void popupOverflowMenu(View anchor){
        //获取状态栏高度
        Rect frame = new Rect();
        // The top of the visible display frame is the height taken by the status bar.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int height = getToolbar().getHeight();
        //状态栏高度+标题栏高度
        int offsize = statusBarHeight + height;

        View popview = getLayoutInflater().inflate(R.layout.menu_popup, null);
        final PopupWindow popupWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable lets outside touches dismiss the popup together with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //加载动画
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // TOP|RIGHT gravity with an x offset of 0 pins the popup to the right edge.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, offsize);//在标题下方显示
        TextView task = popview.findViewById(R.id.tv_menu_event);
        TextView event = popview.findViewById(R.id.tv_menu_event_disp);
        task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching the filter starts again at page 1.
                state = 0;
                pageNum = 1;
                setTitle(getString(R.string.title_not_early));
                presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state,pageNum);
                popupWindow.dismiss();
            }
        });
        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second entry selects state 1 and sets its own title; the popup is dismissed
                // only after the request is issued.
                state = 1;
                pageNum = 1;
                setTitle(getString(R.string.title_dis_early));
                presenter.getEarlyEvent(AppCookie.getCompany().getId(),2,state,pageNum);
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public void detailSuccess() {
        // This hides the loading indicator that onItemClick showed when handling began.
        cancelLoading();
        flag = true;
        // Result 9 tells the caller that an event was handled. The list is then reloaded from page
        // 1 with the current filter.
        setResult(9);
        ToastUtil.showToast("事件处理成功！");
        refreshPage();
    }
    @Override
    public void onGetTotal(int total) {

    }
    @OnClick(R.id.iv_menu)
    public void onViewClicked(View view) {
        popupOverflowMenu(view);
    }
    //按钮点击事件
    @Override
    protected void onItemClick(int action, Event item,View view) {
        // When AntiShake.check, keyed by the clicked view's id, returns true, the click is
        // dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (action) {
            // Action 1001 handles the event. Success comes back through detailSuccess, and other
            // action codes fall through unhandled.
            case 1001:
                showLoading(getResources().getString(R.string.label_being_deal));
                presenter.dealEvent(item.getId());
                break;
            // Action 1002 opens the service records for this event, passing its id as eid.
            case 1002:
                Intent intent = new Intent(this, ServiceRecordActivity.class);
                intent.putExtra("eid", item.getId());
                startActivity(intent);
                break;
        }
    }
}
