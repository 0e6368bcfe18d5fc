/*
 * One detector's id, name, location, online flag and status code, all read-only. SmokeBean extends
 * it.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * deviceStatus: 1 normal, 2 alarm, 3 fault, 4 removed.
 */
public class FlameGas implements Serializable {

    private String deviceId;
    private boolean onlineState;
    private int deviceStatus;
    private String deviceName;
    private String location;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Named with the is prefix, so SmokeBean adds getOnlineState, which returns this same value.
     */
    public boolean isOnlineState() {
        return onlineState;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLocation() {
        return location;
    }
}
