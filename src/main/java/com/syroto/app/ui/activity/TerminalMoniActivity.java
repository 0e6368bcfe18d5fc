/*
 * Shows live readings for one device, identified by the "id", "type" and "online" intent extras.
 * initData reads those extras, sets which header blocks are visible, shows a loading dialog and
 * asks the presenter for the device data. The presenter answers through onfinishDevice or
 * onResponseError. onfinishDevice sorts the realtime readings into three three-column grids, using
 * per-hardwareType tables of names, icons and type codes, and stores the device number. Clicking a
 * section title opens ChartActivity1 with that stored number, so the chart only gets a real number
 * after the data has loaded. The check button sends an operation whose reply comes back through
 * operationSuccess or onResponseError.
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
import com.syroto.app.model.bean.ItemTerminal;
import com.syroto.app.model.bean.RealtimeData;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.DeviceMonitorPresent;
import com.syroto.app.ui.adapter.MonitorBlockAdapter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.DeviceView;
import com.syroto.app.widget.GridSpacingItemDecoration;
import com.syroto.app.widget.ScaleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DeviceView so that the presenter created in createPresenter can deliver the monitor
 * data, the operation results and the errors back to this screen.
 */
public class TerminalMoniActivity extends MvpActivity<DeviceMonitorPresent> implements DeviceView {

    private static final String TAG = "TerminalMoniActivity";
    @BindView(R.id.tv_moni_ter_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_sum_elc)
    TextView tvSumElc;
    @BindView(R.id.tv_sum_engry)
    TextView tvSumEnergy;
    @BindView(R.id.tv_m_elc)
    ScaleTextView tvMElc;
    @BindView(R.id.tv_ter_growth_rate)
    ScaleTextView tvRate;
    @BindView(R.id.tv_lastm_elc)
    ScaleTextView tvLastmElc;
    @BindView(R.id.tv_today_elc)
    ScaleTextView tvTodayElc;
    @BindView(R.id.tv_yes_elc)
    ScaleTextView tvYesElc;
    @BindView(R.id.rc_monit_sup)
    RecyclerView rcMonitSup;
    @BindView(R.id.rc_monit_elecfire)
    RecyclerView rcMonitElecfire;
    @BindView(R.id.rc_monit_charge)
    RecyclerView rcMonitCharge;
    @BindView(R.id.rl_ter_ele)
    RelativeLayout rlTerEle;
    @BindView(R.id.rl_ter_sup)
    RelativeLayout rlTerSup;
    @BindView(R.id.rl_ter_charge)
    RelativeLayout rlTerCharge;
    @BindView(R.id.tv_ter_sup)
    TextView tvTerSup;
    @BindView(R.id.tv_ter_elecfire)
    TextView tvTerElecfire;
    @BindView(R.id.tv_ter_charge)
    TextView tvTerCharge;
    @BindView(R.id.tv_moni_ter_name)
    TextView tvMoniTerName;
    @BindView(R.id.tv_moni_ter_id)
    TextView tvMoniTerId;
    @BindView(R.id.ll_ter_type)
    LinearLayout llType;
    @BindView(R.id.tv_dev_check)
    TextView tvCheck;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    /**
     * Read from the "id" extra in initData. It is used both for the initial data request and for
     * the check operation, so both go to the same device.
     */
    private String deviceId;

    /**
     * All three adapters are rebuilt on every successful onfinishDevice call rather than reused;
     * chargeAdapter stays null when hardwareType is 51.
     */
    private MonitorBlockAdapter supAdapter;
    private MonitorBlockAdapter elecfireAdapter;
    private MonitorBlockAdapter chargeAdapter;
    /**
     * Read from the "type" extra, with 0 when the extra is missing. It picks the label and block
     * visibility in initData and the tile tables in onfinishDevice, and it is forwarded to the
     * chart screen.
     */
    private int hardwareType;
    /**
     * Read from the "online" extra, with false when the extra is missing, and never refreshed
     * afterwards. It alone decides whether a check click sends anything.
     */
    private boolean online;
    /**
     * Null until onfinishDevice runs. A section-title click before the data arrives therefore
     * passes a null "deviceNo" extra to the chart screen.
     */
    private String deviceNo;

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected DeviceMonitorPresent createPresenter() {
        return new DeviceMonitorPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_moni_terminal;
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading dialog opened here is closed by cancelLoading in either onfinishDevice or
        // onResponseError, whichever the presenter calls.
        showLoading(R.string.label_being_something);
        deviceId = getIntent().getStringExtra("id");
        // The fallback of 0 shares the first tile table in onfinishDevice with codes 1, 30 and 31,
        // so a missing extra still produces a full layout.
        hardwareType = getIntent().getIntExtra("type", 0);
        online = getIntent().getBooleanExtra("online", false);

        // Only codes 52 through 55 set a label. Any other code leaves whatever text the layout
        // gives tvDeviceType, although the block is still shown when isBreaker is true.
        if (AppContext.getContext().isBreaker) {//断路器终端
            switch (hardwareType) {
                case 52:
                    tvDeviceType.setText("卓文断路器-1P");
                    break;
                case 53:
                    tvDeviceType.setText("卓文断路器-2P");
                    break;
                case 54:
                    tvDeviceType.setText("卓文断路器-3P");
                    break;
                case 55:
                    tvDeviceType.setText("卓文断路器-4P");
                    break;
            }
        }

        //判断是否展示总耗电
        if (hardwareType == 51) {
            // Code 51 is also the one case in onfinishDevice that has no charge tiles and hides
            // that section, so the two places must change together.
            llTotal.setVisibility(View.GONE);
        } else {
            llTotal.setVisibility(View.VISIBLE);
        }
        //断路器终端才展示设备类型
        llType.setVisibility(AppContext.getContext().isBreaker ? View.VISIBLE : View.GONE);
        // The check button is offered only for codes 53 and 55; its click handler adds the online
        // test on top of this.
        tvCheck.setVisibility((hardwareType == 53 || hardwareType == 55) ? View.VISIBLE : View.GONE);
        // Sent last, after every field that onfinishDevice depends on (hardwareType in particular)
        // has been set from the intent.
        mPresenter.getDeviceMonitor(deviceId);
    }

    @OnClick({R.id.tv_ter_sup, R.id.tv_ter_elecfire, R.id.tv_ter_charge, R.id.tv_dev_check})
    public void onViewClicked(View view) {
        // Each section title passes its own section code (1, 2 or 3) to the chart screen, while
        // the check button goes to the presenter instead.
        switch (view.getId()) {
            case R.id.tv_ter_sup:
                handlerIntent(1);
                break;
            case R.id.tv_ter_elecfire:
                handlerIntent(2);
                break;
            case R.id.tv_ter_charge:
                handlerIntent(3);
                break;
            case R.id.tv_dev_check:
                // When offline, this toasts and returns before showLoading, so no dialog is left
                // open without a reply to close it.
                if (!online) {
                    ToastUtil.showToast(getResources().getString(R.string.toast_device_off), Gravity.CENTER);
                    return;
                }
                showLoading(getResources().getString(R.string.label_communication));
                // Operation code 2 is sent for the current deviceId; the loading dialog shown
                // above is closed in operationSuccess or onResponseError.
                mPresenter.deviceOperation(deviceId, 2);
                break;
        }
    }

    /**
     * Builds an explicit intent for ChartActivity1. It carries the stored device number, the
     * section code from onViewClicked and the hardware type, so the chart screen can pick which
     * readings to plot.
     */
    private void handlerIntent(int type) {
        Intent intent = new Intent();
        intent.setClass(TerminalMoniActivity.this, ChartActivity1.class);
        intent.putExtra("deviceNo", deviceNo);
        intent.putExtra("type", type);
        intent.putExtra("hardwareType", hardwareType);
        startActivity(intent);
    }

    @Override
    public void onfinishDevice(DeviceMonitor deviceMonitor) {
        // Closes the dialog from initData first, so it goes away even when the reading list turns
        // out to be empty.
        cancelLoading();
        tvMoniTerName.setText(deviceMonitor.getName());
        tvMoniTerId.setText(deviceMonitor.getDeviceNo());
        // Saved for handlerIntent; this is the only place deviceNo is assigned.
        deviceNo = deviceMonitor.getDeviceNo();
        // A null or empty reading list skips all tile building and hides the three sections (see
        // the else branch); any reading at all makes all three sections visible again.
        if (deviceMonitor.getRealtime_data() != null && deviceMonitor.getRealtime_data().size() > 0) {
            rlTerCharge.setVisibility(View.VISIBLE);
            rlTerSup.setVisibility(View.VISIBLE);
            rlTerEle.setVisibility(View.VISIBLE);
            List<ItemTerminal> supList = new ArrayList<>();
            List<ItemTerminal> elecList = new ArrayList<>();
            List<ItemTerminal> chargeList = new ArrayList<>();
            // The tables stay null when hardwareType matches no case below. The null checks in the
            // loops then leave all three lists empty, so the sections appear with empty grids.
            String[] supName = null;
            String[] elecName = null;
            String[] chargeName = null;
            Integer[] supType = null;
            Integer[] elecType = null;
            Integer[] chargeType = null;
            int[] supImg = null;
            int[] elecImg = null;
            int[] chargeImg = null;
            // Each case fills three parallel arrays per section: names, icons and type codes. The
            // loops below index icons and codes by the name index, so each icon and code array
            // must be at least as long as its name array or the loop throws
            // ArrayIndexOutOfBoundsException. For example, the string resource ter_sup must have
            // at most 7 entries to stay within the 7 icons and 7 codes in the first case.
            switch (hardwareType) {
                case 0:
                case 1:
                case 30:
                case 31:
                    supName = getResources().getStringArray(R.array.ter_sup);
                    elecName = getResources().getStringArray(R.array.ele_sup);
                    chargeName = getResources().getStringArray(R.array.charge_sup1);
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup2, R.drawable.ic_sup3, R.drawable.ic_sup4,
                            R.drawable.ic_sup5, R.drawable.ic_sup6, R.drawable.ic_sup7};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele2, R.drawable.ic_ele3, R.drawable.ic_ele4, R.drawable.ic_ele5};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni2, R.drawable.ic_moni3, R.drawable.ic_moni4,
                            R.drawable.ic_moni5, R.drawable.ic_moni6, R.drawable.ic_moni7, R.drawable.ic_moni8};
                    supType = new Integer[]{9, 10, 11, 12, 13, 14, 15};
                    elecType = new Integer[]{5, 6, 7, 8, 63};
                    chargeType = new Integer[]{19, 16, 17, 18, 23, 20, 21, 22};
                    break;
                // Unlike the first case, code 43 has one fewer supply tile and drops the fifth
                // charge icon together with code 23, leaving 7 charge entries in step.
                case 43:
                    supName = getResources().getStringArray(R.array.ter_sup126);
                    elecName = getResources().getStringArray(R.array.ele_sup1);
                    chargeName = getResources().getStringArray(R.array.charge_sup126);
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup2, R.drawable.ic_sup3, R.drawable.ic_sup4,
                            R.drawable.ic_sup5, R.drawable.ic_sup6};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele2, R.drawable.ic_ele3, R.drawable.ic_ele4, R.drawable.ic_ele5};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni2, R.drawable.ic_moni3, R.drawable.ic_moni4
                            ,R.drawable.ic_moni6,R.drawable.ic_moni7,R.drawable.ic_moni8};
                    supType = new Integer[]{9, 10, 11, 12, 13, 14};
                    elecType = new Integer[]{5, 6, 7, 8, 63};
                    chargeType = new Integer[]{19, 16, 17, 18,20,21,22};
                    break;
                case 130:
                    supName = getResources().getStringArray(R.array.ter_sup126);
                    elecName = getResources().getStringArray(R.array.ele_sup1);
                    chargeName = getResources().getStringArray(R.array.charge_sup130);
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup2, R.drawable.ic_sup3, R.drawable.ic_sup4,
                            R.drawable.ic_sup5, R.drawable.ic_sup6};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele2, R.drawable.ic_ele3, R.drawable.ic_ele4, R.drawable.ic_ele5};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni4};
                    supType = new Integer[]{9, 10, 11, 12, 13, 14};
                    elecType = new Integer[]{5, 6, 7, 8, 63};
                    chargeType = new Integer[]{19, 23};
                    break;
                case 190:
                    supName = new String[]{"电压", "电流"};
                    elecName = new String[]{"温度", "剩余电流"};
                    chargeName = new String[]{"总有功功率", "总功率因素"};
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup4};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele5};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni4};
                    supType = new Integer[]{9, 12};
                    elecType = new Integer[]{5, 63};
                    chargeType = new Integer[]{19, 23};
                    break;
                // Empty charge arrays make the charge loop add nothing; the section itself is
                // hidden further down for this code.
                case 51:
                    supName = getResources().getStringArray(R.array.ter_sup126);
                    elecName = getResources().getStringArray(R.array.ele_sup1);
                    chargeName = new String[0];
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup2, R.drawable.ic_sup3, R.drawable.ic_sup4,
                            R.drawable.ic_sup5, R.drawable.ic_sup6};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele2, R.drawable.ic_ele3, R.drawable.ic_ele4, R.drawable.ic_ele5};
                    chargeImg = new int[0];
                    supType = new Integer[]{9, 10, 11, 12, 13, 14};
                    elecType = new Integer[]{5, 6, 7, 8, 63};
                    chargeType = new Integer[0];
                    break;
                case 52:
                    supName = new String[]{"开关电压", "开关电流"};
                    elecName = new String[]{"开关温度"};
                    chargeName = new String[]{"开关有功功率", "开关无功功率", "开关功率因数","频率"};
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup4};
                    elecImg = new int[]{R.drawable.ic_ele1};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni4,R.drawable.ic_moni4};
                    supType = new Integer[]{122, 120};
                    elecType = new Integer[]{121};
                    chargeType = new Integer[]{123, 124, 126,127};
                    break;
                case 53:
                    supName = new String[]{"开关电压", "开关电流"};
                    elecName = new String[]{"开关温度", "剩余电流"};
                    chargeName = new String[]{"开关有功功率", "开关无功功率", "开关功率因数","频率"};
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup4};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_sup4};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni4,R.drawable.ic_moni4};
                    supType = new Integer[]{122, 120};
                    elecType = new Integer[]{121, 63};
                    chargeType = new Integer[]{123, 124, 126,127};
                    break;
                // The 3P and 4P breakers use 8 supply tiles and 13 charge tiles; code 55 differs
                // only in a fifth electrical tile for code 63.
                case 54:
                    supName = getResources().getStringArray(R.array.ter_sup_breaker_3p);
                    elecName = getResources().getStringArray(R.array.ele_sup_breaker_3p);
                    chargeName = getResources().getStringArray(R.array.charge_sup_breaker_3p);
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup1, R.drawable.ic_sup1, R.drawable.ic_sup1
                            , R.drawable.ic_sup4, R.drawable.ic_sup4, R.drawable.ic_sup4, R.drawable.ic_sup4};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele1, R.drawable.ic_ele1, R.drawable.ic_ele1};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1
                            , R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1
                            , R.drawable.ic_moni4, R.drawable.ic_moni4, R.drawable.ic_moni4, R.drawable.ic_moni4, R.drawable.ic_moni4};
                    supType = new Integer[]{122, 9, 10, 11, 120, 12, 13, 14};
                    elecType = new Integer[]{121, 5, 6, 7};
                    chargeType = new Integer[]{123, 16, 17, 18, 124, 26, 27, 28, 126, 20, 21, 22, 127};
                    break;
                case 55:
                    supName = getResources().getStringArray(R.array.ter_sup_breaker_3p);
                    elecName = getResources().getStringArray(R.array.ele_sup_breaker_4p);
                    chargeName = getResources().getStringArray(R.array.charge_sup_breaker_3p);
                    supImg = new int[]{R.drawable.ic_sup1, R.drawable.ic_sup1, R.drawable.ic_sup1, R.drawable.ic_sup1
                            , R.drawable.ic_sup4, R.drawable.ic_sup4, R.drawable.ic_sup4, R.drawable.ic_sup4};
                    elecImg = new int[]{R.drawable.ic_ele1, R.drawable.ic_ele1, R.drawable.ic_ele1, R.drawable.ic_ele1, R.drawable.ic_ele5};
                    chargeImg = new int[]{R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1
                            , R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1, R.drawable.ic_moni1
                            , R.drawable.ic_moni4, R.drawable.ic_moni4, R.drawable.ic_moni4, R.drawable.ic_moni4, R.drawable.ic_moni4};
                    supType = new Integer[]{122, 9, 10, 11, 120, 12, 13, 14};
                    elecType = new Integer[]{121, 5, 6, 7, 63};
                    chargeType = new Integer[]{123, 16, 17, 18, 124, 26, 27, 28, 126, 20, 21, 22, 127};
                    break;
            }
            //供配电单元
            for (int i = 0; supName != null && i < supName.length; i++) {
                // Each tile starts with a dash placeholder, so any code with no matching reading
                // keeps showing the dash.
                supList.add(new ItemTerminal(supImg[i], supName[i], supType[i], "——"));
            }
            //电气火灾监控单元
            for (int i = 0; elecName != null && i < elecName.length; i++) {
                elecList.add(new ItemTerminal(elecImg[i], elecName[i], elecType[i], "——"));
            }
            //电能计量单元
            for (int i = 0; chargeName != null && i < chargeName.length; i++) {
                chargeList.add(new ItemTerminal(chargeImg[i], chargeName[i], chargeType[i], "——"));
            }
            //有数据则赋值
            for (RealtimeData realtimeData : deviceMonitor.getRealtime_data()) {
                // The supply range covers codes 9 through 15 plus 120 and 122. Code 15 can only
                // match in the first table, since no other supType array contains it.
                if ((realtimeData.getType() > 8 && realtimeData.getType() < 16) || realtimeData.getType() == 122 || realtimeData.getType() == 120) {
                    for (int i = 0; supType != null && i < supType.length; i++) {
                        if (realtimeData.getType() == supType[i]) {
                            supList.get(i).setValue(realtimeData.getValue() + realtimeData.getUnit());
                        }
                    }
                }
                // The electrical range covers codes 5 through 8 plus 63 and 121.
                if ((realtimeData.getType() > 4 && realtimeData.getType() < 9) || realtimeData.getType() == 63 || realtimeData.getType() == 121) {
                    for (int i = 0; elecType != null && i < elecType.length; i++) {
                        if (realtimeData.getType() == elecType[i]) {
                            elecList.get(i).setValue(realtimeData.getValue() + realtimeData.getUnit());
                        }
                    }
                }
                // This section accepts 16..23, 26..28 and 122..127. Code 122 passes both this test and
                // the supply test. It lands only in supList, because no chargeType array holds 122.
                if (realtimeData.getType() == 19 || (realtimeData.getType() > 15 && realtimeData.getType() < 19)
                        || realtimeData.getType() == 23 || (realtimeData.getType() > 19 && realtimeData.getType() < 23)
                        || (realtimeData.getType() > 25 && realtimeData.getType() < 29)
                        || (realtimeData.getType() >=122 && realtimeData.getType()<=127)) {
                    // Some accepted codes, such as 26 to 28, exist only in the breaker tables. For
                    // other hardware types they pass the range test but match no index and are
                    // ignored.
                    for (int i = 0; chargeType != null && i < chargeType.length; i++) {
                        if (realtimeData.getType() == chargeType[i]) {
                            chargeList.get(i).setValue(realtimeData.getValue() + realtimeData.getUnit());
                        }
                    }
                }
                // Only code 4 fills the total-energy text; if no reading carries it, tvSumEnergy
                // keeps its layout text.
                if (realtimeData.getType() == 4) {
                    tvSumEnergy.setText(realtimeData.getValue() + realtimeData.getUnit());
                }
            }

            // The supply and electrical grids are always bound, even if a list is empty. Each uses
            // 3 columns with a GridSpacingItemDecoration built from 3, 20 and false.
            supAdapter = new MonitorBlockAdapter();
            supAdapter.setItems(supList);
            rcMonitSup.setLayoutManager(new GridLayoutManager(this, 3));
            rcMonitSup.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
            rcMonitSup.setAdapter(supAdapter);

            elecfireAdapter = new MonitorBlockAdapter();
            elecfireAdapter.setItems(elecList);
            rcMonitElecfire.setLayoutManager(new GridLayoutManager(this, 3));
            rcMonitElecfire.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
            rcMonitElecfire.setAdapter(elecfireAdapter);

            // Code 51 has an empty charge list, so the section is hidden instead of being bound to
            // an empty grid.
            if (hardwareType != 51) {
                chargeAdapter = new MonitorBlockAdapter();
                chargeAdapter.setItems(chargeList);
                rcMonitCharge.setLayoutManager(new GridLayoutManager(this, 3));
                rcMonitCharge.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
                rcMonitCharge.setAdapter(chargeAdapter);
            } else {
                rlTerCharge.setVisibility(View.GONE);
            }
        } else {
            // The same three sections are hidden here because the layout may show them before any
            // data arrives.
            ToastUtil.showToast("暂无数据");
            rlTerCharge.setVisibility(View.GONE);
            rlTerSup.setVisibility(View.GONE);
            rlTerEle.setVisibility(View.GONE);
        }
    }

    @Override
    public void operationSuccess(int code) {
        cancelLoading();
        ToastUtil.showToast(getResources().getString(R.string.toast_device_check_success));
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Closes whichever dialog is open, whether it came from the initial request or from a
        // check click, and then shows the server's message.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
