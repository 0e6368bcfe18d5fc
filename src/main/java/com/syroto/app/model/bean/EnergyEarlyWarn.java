package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class EnergyEarlyWarn implements Serializable {

    private Date createdAt;
    private String deviceName;
    private String content;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
