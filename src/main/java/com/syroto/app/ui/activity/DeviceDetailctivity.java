/*
 * Shows one device's details in five section rows. initView hides each row's divider. initData
 * then reads the "item" extra and copies its fields from either of two device bean types. It
 * writes the name, id, location, online status and formatted creation time into the rows. No
 * presenter or network request takes part.
 */
package com.syroto.app.ui.activity;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.AreaDevice;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.widget.section.SectionTextItemView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceDetailctivity extends MvpActivity {

    @BindView(R.id.sv_name)
    SectionTextItemView svName;
    @BindView(R.id.sv_id)
    SectionTextItemView svId;
    @BindView(R.id.sv_address)
    SectionTextItemView svAddress;
    @BindView(R.id.sv_online)
    SectionTextItemView svOnline;
    @BindView(R.id.sv_date)
    SectionTextItemView svDate;

    /**
     * These are filled from whichever bean type the intent carries. They keep the language
     * defaults (null, false) when the extra is neither type.
     */
    private String deviceId;
    private String deviceName;
    private String location;
    private Date createDate;
    private boolean online;

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected void handleBackClick() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        svName.setHidenDivider();
        svId.setHidenDivider();
        svAddress.setHidenDivider();
        svOnline.setHidenDivider();
        svDate.setHidenDivider();
    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent() != null){
            // The extra is read as Serializable so that one screen can take both bean types. The
            // instanceof checks pick the getters, because the two types name the device-name
            // getter differently.
            Serializable object = getIntent().getSerializableExtra("item");
            if(object instanceof AnalyDevice){
                AnalyDevice item = (AnalyDevice) object;
                deviceName= item.getDeviceName();
                deviceId = item.getDeviceId();
                location = item.getLocation();
                online = item.isOnline();
                createDate = item.getCreatedAt();
            }else if(object instanceof AreaDevice){
                AreaDevice item = (AreaDevice) object;
                deviceName= item.getName();
                deviceId = item.getDeviceId();
                location = item.getLocation();
                online = item.isOnline();
                createDate = item.getCreatedAt();
            }
            svName.setValue(deviceName);
            svId.setValue(deviceId);
            svAddress.setValue(location);
            // A true online value shows the online label; false shows the offline label.
            svOnline.setValue(online ? "在线":"离线");
            // The pattern gives year-month-day, a space, then 24-hour hours, minutes and seconds,
            // each zero-padded.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            svDate.setValue(dateFormat.format(createDate));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_device_detail;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }
}
