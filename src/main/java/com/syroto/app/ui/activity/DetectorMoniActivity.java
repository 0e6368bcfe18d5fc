/*
 * Shows a detector's live readings as one three-column grid of tiles. initData takes the id from
 * the launching Intent and calls the presenter's getDeviceMonitor. onfinishDevice, a DeviceView
 * callback, fills in the name, number and grid, and stores the device number. The header click
 * later forwards that number to ChartActivity with chart type 4.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.DeviceMonitor;
import com.syroto.app.model.bean.ItemTerminal;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.DeviceMonitorPresent;
import com.syroto.app.ui.adapter.MonitorBlockAdapter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.DeviceView;
import com.syroto.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DetectorMoniActivity extends MvpActivity<DeviceMonitorPresent> implements DeviceView {
    @BindView(R.id.tv_moni_det_name)
    TextView tvMoniDetName;
    @BindView(R.id.tv_moni_det_id)
    TextView tvMoniDetId;
    @BindView(R.id.tv_det_elecfire)
    TextView tvDetElecfire;
    @BindView(R.id.rc_det_elecfire)
    RecyclerView rcDetElecfire;
    /**
     * Set only by onfinishDevice, so it is null until the first response arrives.
     */
    private MonitorBlockAdapter elecfireAdapter;
    private String deviceId;
    private String deviceNo;

    @Override
    protected DeviceMonitorPresent createPresenter() {
        return new DeviceMonitorPresent(this);
    }


    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator is cleared by onfinishDevice or onResponseError.
        showLoading(R.string.label_being_something);
        deviceId = getIntent().getStringExtra("id");
        mPresenter.getDeviceMonitor(deviceId);
    }

    @Override
    public void operationSuccess(int operation) {

    }

    @Override
    public void onResponseError(ResponseError errorResponse) {
        cancelLoading();
        ToastUtil.showToast(errorResponse.getMessage());
    }

    @Override
    public void onfinishDevice(DeviceMonitor deviceMonitor) {
        cancelLoading();
        deviceNo = deviceMonitor.getDeviceNo();
        tvMoniDetName.setText(deviceMonitor.getName());
        tvMoniDetId.setText(deviceMonitor.getDeviceNo());
        // Missing or empty readings only show a toast, and the grid keeps whatever adapter it had;
        // on first load that means no adapter.
        if (deviceMonitor.getRealtime_data() != null && deviceMonitor.getRealtime_data().size() > 0) {
            String[] dete_elc = getResources().getStringArray(R.array.dete_elc);
            Integer[] deteId = {201, 202, 203, 204, 101};
            int[] deteIcon = {R.drawable.ic_ele1, R.drawable.ic_ele2, R.drawable.ic_ele3, R.drawable.ic_ele4, R.drawable.ic_ele5};
            List<ItemTerminal> eleList = new ArrayList<>();
            // One tile per reading, in server order, with no catalogue lookup. The label is the
            // reading's own description, and value and unit are joined directly, so an empty value
            // shows only the unit.
            for (RealtimeData data : deviceMonitor.getRealtime_data()) {
                int type = data.getType();
                // Types of 200 and above get ic_ele1 and lower ones get ic_ele5; for example, 203
                // gives ic_ele1 and 101 gives ic_ele5.
                eleList.add(new ItemTerminal(type >= 200 ? R.drawable.ic_ele1 : R.drawable.ic_ele5, data.getDes(), type, data.getValue() + data.getUnit()));
            }
            elecfireAdapter = new MonitorBlockAdapter();
            elecfireAdapter.setItems(eleList);
            rcDetElecfire.setLayoutManager(new GridLayoutManager(this, 3));
            rcDetElecfire.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
            rcDetElecfire.setAdapter(elecfireAdapter);
        } else {
            ToastUtil.showToast("\u6682\u65e0\u6570\u636e");
        }
    }

    @OnClick(R.id.tv_det_elecfire)
    public void onViewClicked() {
        // Only the device number and the fixed type 4 are sent; if the header is tapped before the
        // response, the device number extra is null.
        Intent intent = new Intent(this, ChartActivity.class);
        intent.putExtra("deviceNo", deviceNo);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_moni_detector;
    }
}
