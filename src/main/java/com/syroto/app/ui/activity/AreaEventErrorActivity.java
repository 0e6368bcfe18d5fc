/*
 * Shows an area group's alarm and fault events as two tabs over one frame: both fragments are
 * created and added at start, and switching tabs hides one and shows the other rather than
 * replacing it. Both get the group's id through a shared argument bundle. Tab labels are updated
 * with counts when EventDetailSucc events arrive on the main thread.
 */
package com.syroto.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.event.EventDetailSucc;
import com.syroto.app.ui.fragment.EventErrorFragment;
import com.syroto.app.ui.fragment.EventWarnFragment;
import com.syroto.app.util.FragmentManaUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaEventErrorActivity extends MvpActivity {

    @BindView(R.id.tv_event_warn)
    public TextView tvWarn;
    @BindView(R.id.tv_event_error)
    public TextView tvError;
    @BindView(R.id.frame_event_layout)
    FrameLayout frameLayout;


    private EventWarnFragment warnFragment;
    private EventErrorFragment errorFragment;
    private FragmentManager fragmentManager;
    private BaseFragment[] fragments;

    private String companyId;
    private int errorDisposeCount;
    private int faultDisposeCount;

    /**
     * Index of the visible tab, 0 for alarms and 1 for faults; it starts at 0 to match the alarm
     * tab selected in initView.
     */
    private int curTabIndex;

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        tvWarn.setSelected(true);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent()==null) return;

        AreaGroup group=(AreaGroup)getIntent().getSerializableExtra("item");
        setTitle(group.getName());

        warnFragment = new EventWarnFragment();
        errorFragment = new EventErrorFragment();
        fragments = new BaseFragment[]{warnFragment, errorFragment};
        fragmentManager = getSupportFragmentManager();

        // One Bundle instance is set on both fragments, so each receives act_type 2 and this
        // group's id.
        Bundle bundle = new Bundle();
        bundle.putInt("act_type", 2);
        bundle.putString("groupId",group.getId());
        warnFragment.setArguments(bundle);
        errorFragment.setArguments(bundle);
        FragmentManaUtils.addFragment(fragmentManager, warnFragment, R.id.frame_event_layout);
        FragmentManaUtils.addFragment(fragmentManager, errorFragment, R.id.frame_event_layout, true);
    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_event_detail;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_event_warn, R.id.tv_event_error})
    public void onViewClicked(View view) {
        // Any click other than the fault tab falls through to index 0, the alarm tab.
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_event_error:
                index = 1;
                break;
        }

        changeIndex(index);
    }

    private void changeIndex(int index) {
        // Tapping the tab already shown does nothing, so the fragments are not hidden and shown
        // again.
        if (curTabIndex != index) {
            if (index == 0) {
                tvWarn.setSelected(true);
                tvError.setSelected(false);
                // The fragment being left is passed first and the one becoming visible second.
                FragmentManaUtils.hideShowFragment(errorFragment, warnFragment);
            } else {
                tvWarn.setSelected(false);
                tvError.setSelected(true);
                FragmentManaUtils.hideShowFragment(warnFragment, errorFragment);
            }

            curTabIndex = index;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDetailSucc(EventDetailSucc detailSucc) {
        // Type 3 relabels the alarm tab and type 4 the fault tab, so an event of type 3 with num 5
        // shows "报警(5)"; other types are ignored.
        if (detailSucc.getType() == 3) {
            tvWarn.setText("报警(" + detailSucc.getNum() + ")");
        } else if (detailSucc.getType() == 4) {
            tvError.setText("故障(" + detailSucc.getNum() + ")");
        }
    }
}
