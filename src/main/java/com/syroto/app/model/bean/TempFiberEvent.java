/*
 * A read-only event record: an int type, created and updated times, device name and location,
 * content text, channel and partition names, and a disposed flag. With no setters or constructors,
 * its fields are filled only from outside its code. A missing date stays null, a missing type
 * reads 0 and a missing flag reads false.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class TempFiberEvent implements Serializable {

    private String id;
    private int type;
    private Date createdAt;
    private Date updatedAt;
    private String deviceName;
    private String deviceLocation;
    private String content;
    private String channelName;
    private String partitionName;
    private boolean disposed;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getContent() {
        return content;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
