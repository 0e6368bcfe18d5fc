package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * state: 1 normal, 2 pre-warning, 3 alarm, 4 fault. exception is null when there is none.
 */
public class Device implements Serializable {

    private String id;
    private String deviceId;
    private String deviceName;
    private String location;
    private int hardwareType;
    private boolean online;
    private boolean relaySwitch;
    private int state;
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

    public int getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(int hardwareType) {
        this.hardwareType = hardwareType;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isRelaySwitch() {
        return relaySwitch;
    }

    public void setRelaySwitch(boolean relaySwitch) {
        this.relaySwitch = relaySwitch;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TempFiberException getException() {
        return exception;
    }

    public void setException(TempFiberException exception) {
        this.exception = exception;
    }
}
