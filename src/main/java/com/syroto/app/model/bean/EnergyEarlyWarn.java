/*
 * One early-warning entry with its creation time, device name and message text, all read-only.
 */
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

    public String getDeviceName() {
        return deviceName;
    }

    public String getContent() {
        return content;
    }
}
