/*
 * One device's name, location, online flag and list of realtime readings. LoadsData extends it
 * unchanged.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceData implements Serializable {

    private String name;
    private String location;
    /**
     * Null unless filled, since no empty default list is set.
     */
    private List<RealtimeData> data;
    private boolean online;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public List<RealtimeData> getData() {
        return data;
    }

    public boolean isOnline() {
        return online;
    }
}
