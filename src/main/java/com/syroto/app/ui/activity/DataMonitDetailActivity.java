/*
 * Shows live readings for one monitored device in three tile grids and a single total-energy
 * figure. initData reads the id, hardware code and online flag from the launching Intent, sets
 * which panels are visible, and calls the presenter's getDeviceType. onfinishDevice, a DeviceView
 * callback, matches each realtime reading against the shared AppContext.typeList catalogue to fill
 * the grids and the per-group type lists. Tapping a group header opens ChartActivity with that
 * group's list, so those lists hold entries only after onfinishDevice has run. The check button
 * sends operation 2 only when the device is online.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.DeviceMonitor;
import com.syroto.app.model.bean.DeviceType;
import com.syroto.app.model.bean.ItemTerminal;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.DeviceMonitorPresent;
import com.syroto.app.ui.adapter.MonitorBlockAdapter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.DeviceView;
import com.syroto.app.widget.GridSpacingItemDecoration;
import com.syroto.app.widget.ScaleTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataMonitDetailActivity extends MvpActivity<DeviceMonitorPresent> implements DeviceView {
    private static final String TAG = "DataMonitDetailActivity";

    @BindView(R.id.tv_moni_ter_name)
    TextView tvMoniTerName;
    @BindView(R.id.tv_moni_ter_id)
    TextView tvMoniTerId;
    // the three category headers, set by the checked-in binding
    TextView tvTerSup, tvTerElecfire, tvTerCharge;
    @BindView(R.id.rc_monit_sup)
    RecyclerView rcMonitSup;
    @BindView(R.id.rc_monit_elecfire)
    RecyclerView rcMonitElecfire;
    @BindView(R.id.rc_monit_charge)
    RecyclerView rcMonitCharge;
    @BindView(R.id.tv_sum_elc)
    TextView tvSumElc;
    @BindView(R.id.tv_today_elc)
    ScaleTextView tvTodayElc;
    @BindView(R.id.tv_yes_elc)
    ScaleTextView tvYesElc;
    @BindView(R.id.tv_m_elc)
    ScaleTextView tvMElc;
    @BindView(R.id.tv_lastm_elc)
    ScaleTextView tvLastmElc;
    @BindView(R.id.rl_ter_sup)
    RelativeLayout rlTerSup;
    @BindView(R.id.rl_ter_ele)
    RelativeLayout rlTerEle;
    @BindView(R.id.rl_ter_charge)
    RelativeLayout rlTerCharge;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_ter_growth_rate)
    ScaleTextView tvRate;
    @BindView(R.id.tv_sum_engry)
    TextView tvSumEnergy;
    @BindView(R.id.ll_ter_type)
    LinearLayout llType;
    @BindView(R.id.tv_moni_ter_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_dev_check)
    TextView tvCheck;
    /**
     * One adapter per grid, created in onfinishDevice only when that group has at least one tile.
     */
    private MonitorBlockAdapter supAdapter;
    private MonitorBlockAdapter elecfireAdapter;
    private MonitorBlockAdapter chargeAdapter;
    /**
     * Taken from the server response rather than the Intent, so it stays null until onfinishDevice
     * runs; it is forwarded to ChartActivity.
     */
    private String deviceNo;
    /**
     * The CollectData entries that matched a reading, one list per group; created empty in
     * initData, appended to in onfinishDevice, then passed whole to ChartActivity.
     */
    private List<DeviceType.CollectData> supTypes;
    private List<DeviceType.CollectData> eleTypes;
    private List<DeviceType.CollectData> chargeTypes;
    /**
     * deviceId, hardwareType and online are Intent extras read in initData; when absent,
     * hardwareType is 0 and online is false.
     */
    private String deviceId;
    private int hardwareType;
    private boolean online;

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
        // The loading indicator is shown before the request and is cleared in onfinishDevice or
        // onResponseError.
        showLoading(R.string.label_being_something);
        deviceId = getIntent().getStringExtra("id");
        hardwareType = getIntent().getIntExtra("type", 0);
        online = getIntent().getBooleanExtra("online", false);
        //是否卓文断路器，显示不同的断路器型号
        if (AppContext.getContext().isBreaker) {
            // Only codes 52 to 55 set a label here; any other code keeps the layout's text, and
            // outside breaker mode the whole label row is hidden by llType below.
            switch (hardwareType) {
                case 52:
                    tvDeviceType.setText("\u5353\u6587\u65ad\u8def\u5668-1P");
                    break;
                case 53:
                    tvDeviceType.setText("\u5353\u6587\u65ad\u8def\u5668-2P");
                    break;
                case 54:
                    tvDeviceType.setText("\u5353\u6587\u65ad\u8def\u5668-3P");

                    break;
                case 55:
                    tvDeviceType.setText("\u5353\u6587\u65ad\u8def\u5668-4P");
                    break;
            }
        }

        // The lists must exist before the response arrives, because onfinishDevice appends to them
        // and the header clicks pass them on; a tap before the response sends an empty list.
        supTypes = new ArrayList<>();
        eleTypes = new ArrayList<>();
        chargeTypes = new ArrayList<>();
        // The totals block is hidden for codes 51, 2 and 4 and shown for every other code,
        // including the default 0.
        if (hardwareType == 51 || hardwareType == 2 || hardwareType == 4) {
            llTotal.setVisibility(View.GONE);
        } else {
            llTotal.setVisibility(View.VISIBLE);
        }
        llType.setVisibility(AppContext.getContext().isBreaker ? View.VISIBLE : View.GONE);
        // The check button appears only for codes 53 and 55; codes 52 and 54 get no button.
        tvCheck.setVisibility(hardwareType == 53 || hardwareType == 55 ? View.VISIBLE : View.GONE);
        // The request is issued last, so every field the callbacks read is already set.
        mPresenter.getDeviceType(deviceId);
    }

    @OnClick({R.id.tv_ter_sup, R.id.tv_ter_elecfire, R.id.tv_ter_charge, R.id.tv_dev_check})
    public void onViewClicked(View view) {
        // Each header maps to a fixed group number for ChartActivity: sup 1, elecfire 2, charge 3.
        // These are the same group values that onfinishDevice uses to sort readings.
        switch (view.getId()) {
            case R.id.tv_ter_sup:
                handlerIntent(1, supTypes);
                break;
            case R.id.tv_ter_elecfire:
                handlerIntent(2, eleTypes);
                break;
            case R.id.tv_ter_charge:
                handlerIntent(3, chargeTypes);
                break;
            case R.id.tv_dev_check:
                // An offline device gets a centred toast and no request; an online one shows a
                // loading label that operationSuccess or onResponseError clears.
                if (online) {
                    showLoading(getResources().getString(R.string.label_communication));
                    mPresenter.deviceOperation(deviceId, 2);
                } else
                    ToastUtil.showToast(getResources().getString(R.string.toast_device_off), Gravity.CENTER);
                break;
        }
    }

    /**
     * Bundles the device number, group number, that group's CollectData list and the hardware
     * code. The cast to Serializable holds because the lists are ArrayLists created in initData.
     * For example, a tap on the elecfire header sends type 2 with eleTypes.
     */
    private void handlerIntent(int type, List<DeviceType.CollectData> types) {
        Intent intent = new Intent(this, ChartActivity.class);
        intent.putExtra("deviceNo", deviceNo);
        intent.putExtra("type", type);
        intent.putExtra("types", (Serializable) types);
        intent.putExtra("hardwareType", hardwareType);
        startActivity(intent);
    }


    @Override
    public void onfinishDevice(DeviceMonitor deviceMonitor) {
        // Loading is cancelled first, so it also ends when the catalogue is missing and nothing
        // else on the screen changes.
        cancelLoading();
        tvMoniTerName.setText(deviceMonitor.getName());
        tvMoniTerId.setText(deviceMonitor.getDeviceNo());
        deviceNo = deviceMonitor.getDeviceNo();
        // If the shared catalogue is null, only the name and number are shown; no panel visibility
        // changes and no toast appears.
        List<DeviceType> typeList = AppContext.getContext().typeList;
        if (typeList != null) {
            if (deviceMonitor.getRealtime_data() != null && deviceMonitor.getRealtime_data().size() > 0) {
                // All three panels are made visible here, and each is hidden again below if its
                // group gets no tiles.
                rlTerCharge.setVisibility(View.VISIBLE);
                rlTerSup.setVisibility(View.VISIBLE);
                rlTerEle.setVisibility(View.VISIBLE);
                List<ItemTerminal> supList = new ArrayList<>();
                List<ItemTerminal> eleList = new ArrayList<>();
                List<ItemTerminal> chargeList = new ArrayList<>();
                // For every catalogue group, every CollectData in it and every reading, a tile is
                // made when the reading's type equals the CollectData's type. A CollectData
                // matched by two readings therefore yields two tiles and two list entries.
                for (DeviceType type : typeList) {
                    for (DeviceType.CollectData collectData : type.getList()) {
                        for (RealtimeData data : deviceMonitor.getRealtime_data()) {
                            if (data.getType() == collectData.getType()) {
                                String value;
                                // An empty value becomes a placeholder dash. Otherwise value and
                                // unit are joined with no space, so a value of 220 with unit V
                                // shows as 220V.
                                if ("".equals(data.getValue())) value = "——";
                                else value = data.getValue() + data.getUnit();
                                // Groups 1, 2 and 3 feed the sup, elecfire and charge grids. Any
                                // other group writes to the total-energy text, so when several
                                // such readings match, the last one wins.
                                if (type.getGroup() == 1) {
                                    supTypes.add(collectData);
                                    supList.add(new ItemTerminal(getDrawableId(collectData.getTypeClass()), collectData.getName(), collectData.getType(), value));
                                } else if (type.getGroup() == 2) {
                                    eleTypes.add(collectData);
                                    eleList.add(new ItemTerminal(getDrawableId(collectData.getTypeClass()), collectData.getName(), collectData.getType(), value));
                                } else if (type.getGroup() == 3) {
                                    chargeTypes.add(collectData);
                                    chargeList.add(new ItemTerminal(getDrawableId(collectData.getTypeClass()), collectData.getName(), collectData.getType(), value));
                                } else {
                                    tvSumEnergy.setText(value);
                                }
                            }
                        }
                    }
                }
                // Each non-empty group gets a new adapter in a three-column grid, and its spacing
                // decoration uses the same span count.
                if (supList.size() > 0) {
                    rlTerSup.setVisibility(View.VISIBLE);
                    supAdapter = new MonitorBlockAdapter();
                    supAdapter.setItems(supList);
                    rcMonitSup.setLayoutManager(new GridLayoutManager(this, 3));
                    rcMonitSup.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
                    rcMonitSup.setAdapter(supAdapter);
                } else {
                    rlTerSup.setVisibility(View.GONE);
                }
                if (eleList.size() > 0) {
                    rlTerEle.setVisibility(View.VISIBLE);
                    elecfireAdapter = new MonitorBlockAdapter();
                    elecfireAdapter.setItems(eleList);
                    rcMonitElecfire.setLayoutManager(new GridLayoutManager(this, 3));
                    rcMonitElecfire.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
                    rcMonitElecfire.setAdapter(elecfireAdapter);
                } else {
                    rlTerEle.setVisibility(View.GONE);
                }
                // The charge panel also stays hidden for hardware code 51, even when charge
                // readings exist.
                if (hardwareType != 51 && chargeList.size() > 0) {
                    rlTerCharge.setVisibility(View.VISIBLE);
                    chargeAdapter = new MonitorBlockAdapter();
                    chargeAdapter.setItems(chargeList);
                    rcMonitCharge.setLayoutManager(new GridLayoutManager(this, 3));
                    rcMonitCharge.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
                    rcMonitCharge.setAdapter(chargeAdapter);
                } else {
                    rlTerCharge.setVisibility(View.GONE);
                }
            } else {
                // With no readings at all, a toast is shown and all three panels are hidden; the
                // type lists keep whatever they already held.
                ToastUtil.showToast("\u6682\u65e0\u6570\u636e");
                rlTerCharge.setVisibility(View.GONE);
                rlTerSup.setVisibility(View.GONE);
                rlTerEle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void operationSuccess(int operation) {
        // The operation code is not checked, so any reported success shows the check-success
        // toast.
        cancelLoading();
        ToastUtil.showToast(getResources().getString(R.string.toast_device_check_success));
    }

    @Override
    public void onResponseError(ResponseError errorResponse) {
        // One handler serves both the data request and the check operation: it clears loading and
        // shows the server's message.
        cancelLoading();
        ToastUtil.showToast(errorResponse.getMessage());
    }

    // Maps a data type class to its icon; unknown classes get no icon
    private int getDrawableId(int type_class) {
        int drawId = 0;
        // Classes 1, 2 and 8 share one icon, as do classes 4 and 5; for example, class 8 maps to
        // ic_sup4.
        switch (type_class) {
            case 0:
                drawId = R.drawable.ic_sup1;
                break;
            case 1:
            case 2:
            case 8:
                drawId = R.drawable.ic_sup4;
                break;
            case 3:
                drawId = R.drawable.ic_ele1;
                break;
            case 4:
            case 5:
                drawId = R.drawable.ic_moni1;
                break;
            case 6:
                drawId = R.drawable.ic_moni5;
                break;
            case 7:
                drawId = R.drawable.ic_hz;
                break;
        }
        return drawId;
    }

    @Override
    protected int getContentView() {
        // This is the layout whose ids the view binding class looks up.
        return R.layout.act_moni_terminal;
    }
}
