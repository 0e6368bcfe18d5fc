/*
 * One device in an area list, with name, alias, device id, location, online flag and creation
 * time, all read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class AreaDevice implements Serializable {

    private String name;
    private String alias;
    private String deviceId;
    private String location;
    /**
     * A primitive, so it is false until a value is set.
     */
    private boolean online;
    private Date createdAt;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getDeviceId() {
        return deviceId;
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
