/*
 * One device's identity, hardware type, online and relay flags, state code and current exception,
 * all read-only. DeviceSearch extends it unchanged.
 */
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
    /**
     * An int code read as-is; this class gives no meaning to its values.
     */
    private int hardwareType;
    private boolean online;
    /**
     * A primitive flag, false unless set.
     */
    private boolean relaySwitch;
    private int state;
    /**
     * Only stored and returned; this class never throws it.
     */
    private TempFiberException exception;

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLocation() {
        return location;
    }

    public int getHardwareType() {
        return hardwareType;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isRelaySwitch() {
        return relaySwitch;
    }

    public int getState() {
        return state;
    }

    public TempFiberException getException() {
        return exception;
    }
}
