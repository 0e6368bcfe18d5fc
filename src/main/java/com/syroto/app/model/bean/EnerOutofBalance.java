/*
 * Carries one device's maximum and minimum readings with a display flag and a unit label. The
 * moment of each reading is kept twice, once as a Date and once as a String.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class EnerOutofBalance implements Serializable {
    private String deviceId;
    private String deviceName;
    private float maxValue;
    /**
     * The Date and its String form are independent fields, and setting one never updates the
     * other. Code that changes the Date must also set maxValueDateStr, or the two will disagree.
     * The getter returns the same mutable Date object, so changing it alters this bean.
     */
    private Date maxValueDate;
    private String maxValueDateStr;
    private float minValue;
    private Date minValueDate;
    private String minValueDateStr;
    /**
     * Defaults to false. Nothing here sets it from the readings, so whoever fills the bean decides
     * it.
     */
    private boolean showRed;
    private String unit;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public Date getMaxValueDate() {
        return maxValueDate;
    }

    public void setMaxValueDate(Date maxValueDate) {
        this.maxValueDate = maxValueDate;
    }

    public String getMaxValueDateStr() {
        return maxValueDateStr;
    }

    public void setMaxValueDateStr(String maxValueDateStr) {
        this.maxValueDateStr = maxValueDateStr;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public Date getMinValueDate() {
        return minValueDate;
    }

    public void setMinValueDate(Date minValueDate) {
        this.minValueDate = minValueDate;
    }

    public String getMinValueDateStr() {
        return minValueDateStr;
    }

    public void setMinValueDateStr(String minValueDateStr) {
        this.minValueDateStr = minValueDateStr;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


}
