/*
 * A read-only device summary with two ids, a name, a location, an online flag, an int status and
 * an attached TempFiberException. When never set, the flag reads false and the status reads 0, so
 * such a device looks offline with status 0.
 */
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

    public String getDeviceId() {
        return deviceId;
    }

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

    public TempFiberException getException() {
        return exception;
    }
}
