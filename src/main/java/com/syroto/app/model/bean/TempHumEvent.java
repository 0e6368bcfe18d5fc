/*
 * A read-only event record with creation and recovery times, device name, location, content text
 * and an int errorStatus. recoverAt stays null when unset, so it needs a null check before it is
 * formatted.
 */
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

    public String getDeviceName() {
        return deviceName;
    }

    public String getLocation() {
        return location;
    }

    public String getContent() {
        return content;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public Date getRecoverAt() {
        return recoverAt;
    }
}
