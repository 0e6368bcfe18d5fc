/*
 * One device row for analysis lists, holding its ids, name, location, online flag and creation
 * time, all read-only with no setters.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * deviceId carries the device number; id is the internal id.
 */
public class AnalyDevice implements Serializable {

    private String id;
    private String deviceId;
    private String deviceName;
    private String location;
    /**
     * A primitive, so it reads false unless a value is set into it.
     */
    private boolean online;
    private Date createdAt;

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

    public boolean isOnline() {
        return online;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
