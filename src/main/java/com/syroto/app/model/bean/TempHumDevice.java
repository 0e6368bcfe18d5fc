package com.syroto.app.model.bean;

import java.io.Serializable;

public class TempHumDevice implements Serializable {

    private String id;
    private String deviceId;
    private boolean onlineState;
    private int deviceStatus;
    private String deviceName;
    private String location;
    private TempFiberException exception;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOnlineState() {
        return onlineState;
    }

    public void setOnlineState(boolean onlineState) {
        this.onlineState = onlineState;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public TempFiberException getException() {
        return exception;
    }

    public void setException(TempFiberException exception) {
        this.exception = exception;
    }
}
