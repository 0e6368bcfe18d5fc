/*
 * Shows voltage-rate statistics for one device and one month: a per-phase table of extreme values
 * and a list of range entries. initView sets the month to the current one, and initData asks the
 * presenter for the first device. showDeviceFirst then requests the voltage data, which arrives
 * through showMaxValue and showRange. Picking another device (through DeviceListSearchActivity and
 * onActivityResult) or another month (through the date dialog) reloads with the shared deviceId
 * and date fields. Presenter failures end in onResponseError.
 */
package com.syroto.app.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.VoltageRate;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.VoltageRateMaxItem;
import com.syroto.app.model.bean.VoltageRateRange;
import com.syroto.app.present.VoltageRatePresent;
import com.syroto.app.ui.adapter.VolRateMaxAdapter;
import com.syroto.app.ui.adapter.VolRateWarnAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.DateUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.EnergyQualityView;
import com.syroto.app.widget.CustomDatePickerDialog;
import com.syroto.app.widget.FixedLinearLayoutManager;
import com.syroto.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 切换设备的时候要重新刷新数据
 */

public class EnerVoltageRateActivity extends MvpActivity<VoltageRatePresent> implements EnergyQualityView.VoltageRateView {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_to_device)
    TextView tvToDevice;
    @BindView(R.id.tv_ele_date)
    TextView tvEleDate;
    @BindView(R.id.rv_vol_rate_max)
    RecyclerView rvVolRateMax;
    @BindView(R.id.rv_vol_rate_warn)
    RecyclerView rvVolRateWarn;
    @BindView(R.id.multi_state_view1)
    MultiStateView multiStateView1;
    private CustomDatePickerDialog datePickerDialog;
    /**
     * Year and one-based month of the selected period; the date dialog converts the month back to
     * zero-based when it opens.
     */
    private int curYear;
    private int curMonth;
    /**
     * Month string sent with every voltage request, kept in step with the text shown in tvEleDate.
     */
    private String date;
    /**
     * An empty string means no device is selected yet; the date click handler refuses to open the
     * picker in that state.
     */
    private String deviceId = "";

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected VoltageRatePresent createPresenter() {
        return new VoltageRatePresent(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Calendar instance = Calendar.getInstance();
        curYear = instance.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added: March comes back from Calendar as 2 and
        // is stored as 3.
        curMonth = instance.get(Calendar.MONTH) + 1;
        date = DateUtil.StringToString(curYear + "-" + curMonth, DateUtil.DateStyle.YYYY_MM);
        tvEleDate.setText(date);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading(R.string.label_being_something);
        mPresenter.getDeviceFirst();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_vol_rate;
    }

    @Override
    public void showDeviceFirst(List<AnalyDevice> analyDevices) {
        cancelLoading();
        // With no devices nothing else can be loaded, so the list area is hidden and no voltage
        // request is made; showRange makes it visible again later.
        if (analyDevices == null || analyDevices.size() == 0) {
            ToastUtil.showToast("暂无设备数据", Gravity.CENTER);
            multiStateView1.setVisibility(View.GONE);
            return;
        }
        // Only the first device in the list becomes the initial selection.
        AnalyDevice device = analyDevices.get(0);
        deviceId = device.getId();
        tvToDevice.setText(device.getDeviceName());

        // A new loading indicator covers the follow-up request, because the one started in
        // initData was cancelled above.
        showLoading(R.string.label_being_something);
        mPresenter.getVoltageRate(deviceId, date);
    }

    @Override
    public void showMaxValue(VoltageRate voltageRate, String[] deviceInfo) {
        cancelLoading();
        // When deviceInfo is given, it holds the device id at index 0 and the name at index 1, and
        // it replaces the current selection.
        if (deviceInfo != null) {
            deviceId = deviceInfo[0];
            tvToDevice.setText(deviceInfo[1]);
        }
        // One row is built for each of phases A, B and C, each carrying the maximum value and its
        // time, the minimum value and its time, and the eligibility figure from the VoltageRate.
        List<VoltageRateMaxItem> items = new ArrayList<>();
        items.add(new VoltageRateMaxItem("A相电压", voltageRate.getVoltageGetAByMax(), voltageRate.getVoltageAMaxDate(),
                voltageRate.getVoltageGetAByMin(), voltageRate.getVoltageAMinDate(), voltageRate.getEligibilityGetA()));
        items.add(new VoltageRateMaxItem("B相电压", voltageRate.getVoltageGetBByMax(), voltageRate.getVoltageBMaxDate(),
                voltageRate.getVoltageGetBByMin(), voltageRate.getVoltageBMinDate(), voltageRate.getEligibilityGetB()));
        items.add(new VoltageRateMaxItem("C相电压", voltageRate.getVoltageGetCByMax(), voltageRate.getVoltageCMaxDate(),
                voltageRate.getVoltageGetCByMin(), voltageRate.getVoltageCMinDate(), voltageRate.getEligibilityGetC()));
        // A fresh adapter and layout manager are set on each call, replacing whatever the previous
        // load showed.
        VolRateMaxAdapter adapter = new VolRateMaxAdapter();
        adapter.setItems(items);
        rvVolRateMax.setLayoutManager(new FixedLinearLayoutManager(this));
        rvVolRateMax.setAdapter(adapter);

    }

    @Override
    public void showRange(List<VoltageRateRange> rateRanges) {
        cancelLoading();
        // Visibility is restored here because showDeviceFirst hides this view when no devices come
        // back.
        multiStateView1.setVisibility(View.VISIBLE);
        if (rateRanges == null || rateRanges.size() == 0) {
            multiStateView1.setState(MultiStateView.STATE_EMPTY).setTitle("当前没有数据");
            return;
        }
        multiStateView1.setState(MultiStateView.STATE_CONTENT);
        VolRateWarnAdapter adapter = new VolRateWarnAdapter();
        adapter.setItems(rateRanges);
        rvVolRateWarn.setLayoutManager(new FixedLinearLayoutManager(this));
        rvVolRateWarn.setAdapter(adapter);
    }


    @OnClick({R.id.tv_to_device, R.id.tv_ele_date})
    public void onViewClicked(View view) {
        // AntiShake.check returns true for a repeated tap on the same view, and such a tap is
        // ignored.
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_to_device:
                // The device list opens with flag 2 and request code 5. The choice comes back in
                // onActivityResult, which checks only the result code.
                Intent intent = new Intent(this, DeviceListSearchActivity.class);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_ele_date:
                // Without a device there would be nothing to reload after a month is picked.
                if ("".equals(deviceId)) {
                    ToastUtil.showToast("暂无所选设备", Gravity.CENTER);
                    return;
                }
                // The dialog is built once and then reused. DatePicker months are zero-based, so
                // curMonth 3 opens on month index 2, always on day 1.
                if (datePickerDialog == null) {
                    datePickerDialog = new CustomDatePickerDialog(this,
                            DatePickerDialog.THEME_HOLO_LIGHT, dateListener, curYear, curMonth - 1, 1);
                    // The lower bound comes from DateUtil.isSelMonth2(1) minus one second. The
                    // upper bound is now, so no future month can be chosen.
                    datePickerDialog.getDatePicker().setMinDate(DateUtil.isSelMonth2(1) - 1000L);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                } else {
                    datePickerDialog.updateDate(curYear, curMonth - 1, 1);
                }
                datePickerDialog.show();
                // The picker is searched for only after show(), and the null check skips hiding
                // the column when no picker is found.
                DatePicker datePicker = DateUtil.findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (datePicker != null) {
                    // hide the day column so only year and month can be picked
                    ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the deviceId and deviceName extras; any other result leaves the
        // selection untouched. The reload keeps the current month.
        if (resultCode == 1) {
            deviceId = data.getStringExtra("deviceId");
            String deviceName = data.getStringExtra("deviceName");
            tvToDevice.setText(deviceName);

            showLoading(R.string.label_being_something);
            mPresenter.getVoltageRate(deviceId, date);
        }
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The listener receives a zero-based month, which is converted to one-based before
            // formatting; the day is ignored.
            curYear = year;
            curMonth = month + 1;
            date = DateUtil.StringToString(curYear + "-" + curMonth + "-", DateUtil.DateStyle.YYYY_MM);
            tvEleDate.setText(date);

            showLoading(R.string.label_being_something);
            mPresenter.getVoltageRate(deviceId, date);
        }
    };

    @Override
    public void onResponseError(ResponseError error) {
        // The message appears as a toast and the range list switches to its empty state. The
        // per-phase table keeps its previous content.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
        multiStateView1.setState(MultiStateView.STATE_EMPTY).setIcon(R.drawable.ic_empty).setTitle(getString(R.string.label_empty_data));
    }
}
