/*
 * One device's name, number and realtime readings, all read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The readings travel under the key realtime_data.
 */
public class DeviceMonitor implements Serializable {

    private String name;
    private String deviceNo;
    /**
     * Null unless filled, since no empty default list is set.
     */
    private List<RealtimeData> realtime_data;

    public String getName() {
        return name;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public List<RealtimeData> getRealtime_data() {
        return realtime_data;
    }
}
