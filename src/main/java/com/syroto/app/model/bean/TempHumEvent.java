package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class TempHumEvent implements Serializable {

    private Date createdAt;
    private String deviceName;
    private String location;
    private String content;
    private int errorStatus;
    private Date recoverAt;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public Date getRecoverAt() {
        return recoverAt;
    }

    public void setRecoverAt(Date recoverAt) {
        this.recoverAt = recoverAt;
    }
}
