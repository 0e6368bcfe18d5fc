/*
 * One device event with its type code, time, device, content and handling details, all read-only.
 * TimeLineModel extends it, and EventDetailData pages it.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * type: 2 early warning, 3 alarm, 4 fault.
 */
public class Event implements Serializable {

    private String id;
    private int type;
    private Date createdAt;
    private String deviceName;
    private String content;
    /**
     * A primitive, so an event with no value set reads as not disposed.
     */
    private boolean disposed;
    private String memorandum;
    private String operationUser;
    /**
     * Read-only text with no setter, and null unless filled.
     */
    private String url;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getContent() {
        return content;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public String getMemorandum() {
        return memorandum;
    }

    public String getOperationUser() {
        return operationUser;
    }

    public String getUrl() {
        return url;
    }
}
