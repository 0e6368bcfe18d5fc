/*
 * A read-only event record with a happen date, device name, location, content text and an int
 * status. With no setters, unset fields stay null or 0.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class ThermalEvent implements Serializable {

    private Date happenDate;
    private String deviceName;
    private String location;
    private String content;
    private int status;

    public Date getHappenDate() {
        return happenDate;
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

    public int getStatus() {
        return status;
    }
}
