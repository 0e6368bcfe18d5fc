/*
 * Shows the details of one fiber temperature partition and opens its chart. initData takes the
 * TempFiberPart from the intent, keeps its device id and asks the presenter for details by
 * partition id; showPartInfo or onResponseError then ends the loading dialog. showPartInfo fills
 * the text views and stores the channel and partition names, and onViewClicked later forwards
 * these with the device id and the part to TempFiberChartActivity.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempFiberPart;
import com.syroto.app.model.bean.TempFiberPartDetail;
import com.syroto.app.present.TempFiberPartPresent;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.TempFiberView;

import java.text.SimpleDateFormat;

public class TempFiberPartActivity extends MvpActivity<TempFiberPartPresent> implements TempFiberView.TempFiberPartView{

    @BindView(R.id.tv_part_name)
    TextView tvPartName;
    @BindView(R.id.tv_part_device)
    TextView tvPartDevice;
    @BindView(R.id.tv_part_channel)
    TextView tvPartChannel;
    @BindView(R.id.tv_part_range)
    TextView tvPartRange;
    @BindView(R.id.tv_channel_range)
    TextView tvChannelRange;
    @BindView(R.id.tv_fiber_update)
    TextView tvFiberUpdate;
    @BindView(R.id.tv_temp_max)
    TextView tvTempMax;
    @BindView(R.id.tv_temp_min)
    TextView tvTempMin;
    @BindView(R.id.tv_temp_avg)
    TextView tvTempAvg;
    @BindView(R.id.tv_moni_desp)
    TextView tvMoniDesp;
    private String deviceId = "";
    /**
     * These stay empty until showPartInfo runs, so a chart opened before the details arrive gets
     * empty names in its title.
     */
    private String channelName="";
    private String partName = "";

    /**
     * Must be present in the intent under "item": initData reads its device id and partition id
     * straight away, and onViewClicked passes it on unchanged.
     */
    private TempFiberPart item =null;
    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected TempFiberPartPresent createPresenter() {
        return new TempFiberPartPresent(TempFiberPartActivity.this);
    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent()!=null){
            item = (TempFiberPart) getIntent().getSerializableExtra("item");
            deviceId = item.getDeviceId();
            // The request uses only the partition id; the device id comes from the part itself,
            // not from the response.
            showLoading(getString(R.string.label_being_something));
            mPresenter.getPartDetail(item.getId());
        }
    }

    @Override
    public void showPartInfo(TempFiberPartDetail detail) {
        cancelLoading();
        channelName = detail.getChannelName();
        partName = detail.getPartitionName();
        tvPartName.setText(partName);
        tvPartDevice.setText(detail.getDeviceName());
        tvPartChannel.setText(channelName);
        tvChannelRange.setText(detail.getChannelRange());
        tvPartRange.setText(detail.getPartitionRange());
        // Each missing value shows as "-"; when the update time is present it is formatted as
        // year-month-day with 24-hour time.
        String updateDate = "-";
        if(detail.getUpdatedAt()!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            updateDate = sdf.format(detail.getUpdatedAt());
        }
        tvFiberUpdate.setText(updateDate);
        String maxTemp = "-";
        if(detail.getMaxTemp()!=null){
            maxTemp=detail.getMaxTemp();
        }
        tvTempMax.setText(maxTemp);
        String minTemp = "-";
        if(detail.getMinTemp()!=null){
            minTemp=detail.getMinTemp();
        }
        tvTempMin.setText(minTemp);
        String avgTemp = "-";
        if(detail.getAvgTemp()!=null){
            avgTemp=detail.getAvgTemp();
        }
        tvTempAvg.setText(avgTemp);
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    protected int getContentView() {
        return R.layout.act_temp_fiber_part;
    }


    @OnClick(R.id.tv_temp_chart)
    public void onViewClicked() {
        // These extra keys must match those read in TempFiberChartActivity.initData; the part is
        // sent as a Serializable so the chart screen gets its channel and partition ids.
        Intent intent = new Intent(TempFiberPartActivity.this, TempFiberChartActivity.class);
        intent.putExtra("deviceId",deviceId);
        intent.putExtra("channelName",channelName);
        intent.putExtra("partName",partName);
        intent.putExtra("item",item);
        startActivity(intent);
    }
}
