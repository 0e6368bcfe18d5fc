package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceData implements Serializable {

    private String name;
    private String location;
    private List<RealtimeData> data;
    private boolean online;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<RealtimeData> getData() {
        return data;
    }

    public void setData(List<RealtimeData> data) {
        this.data = data;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
