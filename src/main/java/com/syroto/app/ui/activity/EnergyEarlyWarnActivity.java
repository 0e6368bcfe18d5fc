/*
 * Loads the energy early-warning list once when the screen opens and shows it in a RecyclerView
 * inside a MultiStateView. initData shows a loading dialog and asks the presenter, which answers
 * through finishWarnEvent or onResponseError. Both callbacks cancel the loading dialog first.
 * Errors are shown in the state view only while no list is displayed.
 */
package com.syroto.app.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.EnergyEarlyWarn;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.EnergyEarlyWarnPresent;
import com.syroto.app.ui.adapter.EnergyEarlyWarnAdapter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.EnergyManaView;
import com.syroto.app.widget.MultiStateView;

import java.util.List;

public class EnergyEarlyWarnActivity extends MvpActivity<EnergyEarlyWarnPresent> implements EnergyManaView.EnergyEarlyWarnView {
    @BindView(R.id.multi_state_view_up)
    MultiStateView multiStateView;
    @BindView(R.id.rv_analy_warn)
    RecyclerView rvAnalyWarn;

    @Override
    protected EnergyEarlyWarnPresent createPresenter() {
        return new EnergyEarlyWarnPresent(this);
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading(R.string.label_being_something);
        mPresenter.getEarlyWarn();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_early_warn;
    }

    @Override
    public void finishWarnEvent(List<EnergyEarlyWarn> dataList) {
        cancelLoading();
        // A null or empty list shows the empty state, with its own early-warning title, instead of
        // a list.
        if (dataList == null || dataList.size() == 0) {
            multiStateView.setState(MultiStateView.STATE_EMPTY).setTitle(getString(R.string.label_emoty_early_wran));
            return;
        }
        multiStateView.setState(MultiStateView.STATE_CONTENT);
        // A new adapter is filled on each call, so a later result replaces the shown list rather
        // than adding to it.
        EnergyEarlyWarnAdapter adapter = new EnergyEarlyWarnAdapter();
        adapter.addItems(dataList);
        rvAnalyWarn.setLayoutManager(new LinearLayoutManager(this));
        rvAnalyWarn.setAdapter(adapter);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        // When a list is already shown, an error only raises a toast, so the existing content
        // stays.
        if (multiStateView.getState() != MultiStateView.STATE_CONTENT) {
            // Status 400 counts as no data and gets the empty state; every other status gets the
            // error state with a retry button.
            if(error.getStatus()==400){
                multiStateView.setState(MultiStateView.STATE_EMPTY).setIcon(R.drawable.ic_empty).setTitle(getString(R.string.label_empty_data));
            }else{
                multiStateView.setState(MultiStateView.STATE_ERROR)
                        .setIcon(R.drawable.ic_exception).setTitle(getString(R.string.label_error_network_is_bad))
                        .setButton(getString(R.string.label_click_button_to_retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry switches the view to its loading state instead of the
                                // dialog and calls the presenter again. The answer reaches the
                                // same two callbacks.
                                multiStateView.setState(MultiStateView.STATE_LOADING);
                                mPresenter.getEarlyWarn();
                            }
                        });
            }

        } else {
            ToastUtil.showToast(error.getMessage());
        }
    }
}
