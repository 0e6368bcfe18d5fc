/*
 * Describes one exception record: content, device name and location, happenDate, errorLongTime as
 * text, a notification string, and the dispose state, date and user.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class ExceptionItem implements Serializable {

    private String content;
    private String deviceLocation;
    private String deviceName;
    private Date disposeDate;
    /**
     * Defaults to false. disposeState, disposeDate and disposeUser are separate fields, so setting
     * the state records no date or user, and each must be set on its own.
     */
    private boolean disposeState;
    private String disposeUser;
    /**
     * Held as text, so no format is enforced.
     */
    private String errorLongTime;
    /**
     * Both Date getters return the stored mutable object, so changing it alters this record.
     * Either Date is null until set.
     */
    private Date happenDate;
    private String notification;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Date getDisposeDate() {
        return disposeDate;
    }

    public void setDisposeDate(Date disposeDate) {
        this.disposeDate = disposeDate;
    }

    public boolean isDisposeState() {
        return disposeState;
    }

    public void setDisposeState(boolean disposeState) {
        this.disposeState = disposeState;
    }

    public String getDisposeUser() {
        return disposeUser;
    }

    public void setDisposeUser(String disposeUser) {
        this.disposeUser = disposeUser;
    }

    public String getErrorLongTime() {
        return errorLongTime;
    }

    public void setErrorLongTime(String errorLongTime) {
        this.errorLongTime = errorLongTime;
    }

    public Date getHappenDate() {
        return happenDate;
    }

    public void setHappenDate(Date happenDate) {
        this.happenDate = happenDate;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }


}
