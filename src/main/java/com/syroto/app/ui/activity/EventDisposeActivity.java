/*
 * Hosts two tabs of events, a warning list and an error list, in one frame, with the counts from
 * the intent shown in the tab labels. initData creates both fragments, gives them the same
 * arguments with act_type 1 and adds both to the frame. Tab clicks then switch which fragment is
 * shown through FragmentManaUtils. No presenter is used.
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
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.ui.fragment.EventErrorFragment;
import com.syroto.app.ui.fragment.EventWarnFragment;
import com.syroto.app.util.FragmentManaUtils;

public class EventDisposeActivity extends MvpActivity {

    @BindView(R.id.tv_event_warn)
    TextView tvWarn;
    @BindView(R.id.tv_event_error)
    TextView tvError;
    @BindView(R.id.frame_event_layout)
    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    private EventWarnFragment warnFragment;
    private EventErrorFragment errorFragment;
    private BaseFragment[] fragments;
    /**
     * Index of the tab being shown, 0 for warnings and 1 for errors. It starts at 0, which matches
     * the warning tab being selected in initView.
     */
    private int curTabIndex;
    private String companyId;
    private int errorDisposeCount;
    private int faultDisposeCount;

    @Override
    protected int getContentView() {
        return R.layout.frag_event_detail;
    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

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
    public void onResponseError(ResponseError error) {

    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            companyId = getIntent().getStringExtra("compId");
            // Missing counts default to 0, so a label then reads "告警(0)".
            errorDisposeCount = getIntent().getIntExtra("errorDisposeCount", 0);
            faultDisposeCount = getIntent().getIntExtra("faultDisposeCount", 0);
            tvWarn.setText("告警(" + errorDisposeCount + ")");
            tvError.setText("故障(" + faultDisposeCount + ")");
        }
        warnFragment = new EventWarnFragment();
        errorFragment = new EventErrorFragment();
        fragments = new BaseFragment[]{
                warnFragment,
                errorFragment
        };
        fragmentManager = getSupportFragmentManager();
        // One Bundle is shared by both fragments, so both receive act_type 1.
        Bundle args = new Bundle();
        args.putInt("act_type", 1);
        warnFragment.setArguments(args);
        errorFragment.setArguments(args);
        FragmentManaUtils.addFragment(fragmentManager, warnFragment, R.id.frame_event_layout);
        FragmentManaUtils.addFragment(fragmentManager, errorFragment, R.id.frame_event_layout, true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_event_warn, R.id.tv_event_error})
    public void onViewClicked(View view) {
        // Any other id keeps index 0, so the click falls back to the warning tab.
        int index = 0;
        switch (view.getId()) {
            case R.id.tv_event_warn:
                index = 0;
                break;
            case R.id.tv_event_error:
                index = 1;
                break;
        }
        changeIndex(index);
    }

    private void changeIndex(int index) {
        // Clicking the tab already shown does nothing. Otherwise the selected states swap, the old
        // fragment is hidden, the new one is shown, and the index is saved.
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
            this.curTabIndex = index;
        }
    }
}
