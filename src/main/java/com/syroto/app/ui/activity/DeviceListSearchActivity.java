/*
 * Pages through devices so the user can pick one, then returns the choice to the calling screen.
 * refreshPage resets pageNum and nextPage advances it, and each then asks the presenter for that
 * page. Tapping a row with action 1011 returns its device number, name and id. The optional header
 * text returns an empty device number with a fixed display name.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.present.DeviceSearchPresenter;
import com.syroto.app.ui.adapter.AnalyDeviceAdapter;
import com.syroto.app.view.AnalyView;

import java.util.List;

public class DeviceListSearchActivity extends MvpListActivity<DeviceSearchPresenter, AnalyDevice> implements AnalyView.AnalyDevieView {

    @BindView(R.id.tv_search_device)
    TextView tvSearchDevice;
    @BindView(R.id.rl_search_dev)
    RelativeLayout rlSearchDev;

    /**
     * This is a 1-based page index. refreshPage sets it back to 1 and nextPage raises it, giving
     * pages 1, 2, 3 on successive loads.
     */
    private int pageNum = 1;

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected DeviceSearchPresenter createPresenter() {
        return new DeviceSearchPresenter(this);
    }

    @Override
    protected AnalyDeviceAdapter getAdapter() {
        return new AnalyDeviceAdapter<>();
    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent() != null){
            // A flag of 1 shows the search header row. A missing extra defaults to 0 and hides the
            // row.
            int flag = getIntent().getIntExtra("flag",0);
            if(flag == 1){
                rlSearchDev.setVisibility(View.VISIBLE);
            }else {
                rlSearchDev.setVisibility(View.GONE);
            }
        }
        presenter.searchDevice(false,pageNum);
    }

    @Override
    protected void refreshPage() {
        pageNum = 1;
        presenter.searchDevice(false,pageNum);
    }

    @Override
    protected void nextPage() {
        pageNum ++;
        presenter.searchDevice(false,pageNum);
    }

    @Override
    protected void onItemClick(int action, AnalyDevice item) {
        super.onItemClick(action, item);
        // Only action 1011 makes a selection; other actions go through the base handler alone.
        if(action == 1011){
            Intent it = new Intent();
            it.putExtra("deviceNo",item.getDeviceId());
            it.putExtra("deviceName",item.getDeviceName());
            it.putExtra("deviceId",item.getId());
            // The result uses code 1 with deviceNo, deviceName and deviceId extras. deviceId is
            // the bean's id, which is separate from its device number.
            setResult(1,it);
            finish();
        }
    }

    @Override
    public void showDevice(List<AnalyDevice> list) {
        // This only hides the loading indicator and does not touch the list content.
        cancelLoading();
    }

    @OnClick(R.id.tv_search_device)
    public void onViewClicked() {
        Intent it = new Intent();
        // An empty deviceNo and no deviceId extra mark a choice of every device. It is returned
        // under code 1, the same code as a row pick.
        it.putExtra("deviceNo","");
        it.putExtra("deviceName","所有分路");
        setResult(1,it);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_device_list;
    }
}
