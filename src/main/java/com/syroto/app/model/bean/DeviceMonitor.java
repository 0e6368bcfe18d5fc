package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The readings travel under the key realtime_data.
 */
public class DeviceMonitor implements Serializable {

    private String name;
    private String deviceNo;
    private List<RealtimeData> realtime_data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public List<RealtimeData> getRealtime_data() {
        return realtime_data;
    }

    public void setRealtime_data(List<RealtimeData> realtime_data) {
        this.realtime_data = realtime_data;
    }
}
