/*
 * Shows one temperature-and-humidity device: its identity fields and its latest temperature,
 * humidity and voltage readings. initData reads the "id" extra, shows a loading dialog and asks
 * the presenter, which is built with this activity as its view, for the details. The results
 * arrive through showBaseInfo and showRealData, and failures through onResponseError; each of
 * these dismisses the loading dialog. showBaseInfo keeps the record id, and tapping the
 * temperature or humidity row later passes that id and a type code to TempHumChartActivity.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempHumDetail;
import com.syroto.app.present.TempHumDetailPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.TempHumView;

/**
 * @Description: 无线测温详情
 */
public class TempHumDeviceDetailActivity extends MvpActivity<TempHumDetailPresent> implements TempHumView.TempHumDetailView {
    @BindView(R.id.tv_temp_detail_name)
    TextView tvTempDetailName;
    @BindView(R.id.tv_temp_detail_id)
    TextView tvTempDetailId;
    @BindView(R.id.tv_temp_detail_area)
    TextView tvTempDetailArea;
    @BindView(R.id.tv_temp_detail_type)
    TextView tvTempDetailType;
    @BindView(R.id.tv_temp_detail_local)
    TextView tvTempDetailLocal;
    @BindView(R.id.tv_temp_detail_imei)
    TextView tvTempDetailImei;
    @BindView(R.id.tv_temp_detail_imsi)
    TextView tvTempDetailImsi;
    @BindView(R.id.tv_temp_data)
    TextView tvTempData;
    @BindView(R.id.tv_hum_data)
    TextView tvHumData;
    @BindView(R.id.tv_vol_data)
    TextView tvVolData;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.ll_hum)
    LinearLayout llHum;
    @BindView(R.id.ll_vol)
    LinearLayout llVol;

    /**
     * Record id taken from the base info, not from the intent extra. It stays null until
     * showBaseInfo has run, and onViewClicked forwards whatever it holds.
     */
    private String id;

    @Override
    protected TempHumDetailPresent createPresenter() {
        return new TempHumDetailPresent(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_temphud_detail;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // A missing extra yields null, which is passed on to the presenter unchanged.
            String stringExtra = getIntent().getStringExtra("id");
            // Shown before the request; every callback below cancels it, including the error path.
            showLoading(R.string.rc_waiting);
            mPresenter.getDetails(stringExtra);
        }

    }

    @Override
    public void showBaseInfo(TempHumDetail.BaseInfo baseInfo) {
        cancelLoading();
        id = baseInfo.getId();
        tvTempDetailName.setText(baseInfo.getDeviceName());
        tvTempDetailId.setText(baseInfo.getDeviceId());
        tvTempDetailArea.setText(baseInfo.getGroupName());
        tvTempDetailType.setText(baseInfo.getDeviceTypeDes());
        tvTempDetailLocal.setText(baseInfo.getLocation());
        tvTempDetailImei.setText(baseInfo.getImei());
        tvTempDetailImsi.setText(baseInfo.getImsi());
    }

    @Override
    public void showRealData(TempHumDetail.RealData realData) {
        cancelLoading();
        // Without real data, all three readings show "-" instead of a value with a unit.
        if (realData == null) {
            tvTempData.setText("-");
            tvHumData.setText("-");
            tvVolData.setText("-");
        } else {
            // Units are appended by string concatenation, so a temperature of 25.3 is shown as
            // "25.3℃" and a voltage of 3600 as "3600mV".
            tvTempData.setText(realData.getTempValue() + "℃");
            tvHumData.setText(realData.getHumiValue() + "%RH");
            tvVolData.setText(realData.getValtageValue() + "mV");
        }

    }

    /**
     * Only the temperature and humidity rows are wired here; the voltage row is bound but not
     * clickable. The chart screen receives type 1 for temperature and 2 for humidity, and the
     * initial 0 is kept only for an id that matches neither case.
     */
    @OnClick({R.id.ll_temp, R.id.ll_hum})
    public void onViewClicked(View view) {
        int type = 0;
        switch (view.getId()) {
            case R.id.ll_temp:
                /**温度*/
                type = 1;
                break;
            case R.id.ll_hum:
                /**湿度*/
                type = 2;
                break;
        }
        // The chart screen gets the stored record id under "id" and the type code under "type".
        Intent intent = new Intent(this, TempHumChartActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Dismisses the loading dialog first so that a failed request does not leave it on screen.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }
}
