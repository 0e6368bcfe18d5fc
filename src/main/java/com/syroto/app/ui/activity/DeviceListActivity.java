/*
 * Lists device groups fetched through DevicePresenter. initData shows a loading indicator and asks
 * the presenter to search. The presenter answers through showDevice or onResponseError, and both
 * first cancel the loading indicator. A null or empty result puts the multi-state view in its
 * empty state with a no-data title. Otherwise the recycler view gets a new adapter filled with the
 * list.
 */
package com.syroto.app.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.AnalyDeviceComp;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.DevicePresenter;
import com.syroto.app.ui.adapter.AnalyDeviceCompAdapter;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.AnalyView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.SpaceItemDecoration;

import java.util.List;

public class DeviceListActivity extends MvpActivity<DevicePresenter> implements AnalyView.AnalyAllDeivceView {

    @BindView(R.id.rv_comp_device)
    RecyclerView rvCompDevice;
    @BindView(R.id.msView)
    MultiStateView multiStateView;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading(R.string.label_being_something);
        mPresenter.searchDevice();
    }


    @Override
    public void showDevice(List<AnalyDeviceComp> list) {
        cancelLoading();
        // Null and empty lists both take the empty branch, so the layout manager, decoration and
        // adapter are set up only when there is data.
        if(list == null || list.size() == 0){
            multiStateView.setState(MultiStateView.STATE_EMPTY).setTitle("当前没有数据");
        }else{
            multiStateView.setState(MultiStateView.STATE_CONTENT);
            AnalyDeviceCompAdapter adapter = new AnalyDeviceCompAdapter(this);
            adapter.addItems(list);
            rvCompDevice.setLayoutManager(new LinearLayoutManager(this));
            // The item spacing is 10dp converted to pixels for the screen's density.
            rvCompDevice.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this,10)));
            rvCompDevice.setAdapter(adapter);
        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        // Only the error message is shown; the multi-state view keeps whatever state it already
        // had.
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    protected int getContentView() {
        return R.layout.act_device_comp_list;
    }
}
