package com.syroto.app.ui.activity;

import android.content.Intent;

import com.syroto.app.model.bean.AnalyVoltage;

import java.text.SimpleDateFormat;

/**
 * Voltage analysis (ElecAnalysisFragment item 2, "type" 2): the shared analysis screen lists the
 * rows; a row opens AnalyVolDetailActivity on today, as AnalysisElectricActivity does for current.
 */
public class AnalysisVoltageActivity extends AnalysisEnergyActivityTest {

    @Override
    protected void onItemClick(int code, Object data) {
        if (code == 1010 && data instanceof AnalyVoltage) {
            AnalyVoltage item = (AnalyVoltage) data;
            Intent intent = new Intent(this, AnalyVolDetailActivity.class);
            intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
            intent.putExtra("deviceNo", item.getDeviceNo());
            intent.putExtra("deviceName", item.getDeviceName());
            intent.putExtra("level", 1);
            intent.putExtra("type", getIntent().getIntExtra("type", 0));
            startActivity(intent);
        }
    }
}
