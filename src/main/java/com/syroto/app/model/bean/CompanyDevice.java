package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyDevice implements Serializable {

    private String name;
    private List<DeviceData> deviceList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceData> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceData> deviceList) {
        this.deviceList = deviceList;
    }
}
