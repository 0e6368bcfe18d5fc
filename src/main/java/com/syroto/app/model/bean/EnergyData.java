/*
 * Holds a device's energy figures for several periods (newest, today, yesterday, this month, last
 * month), along with created and updated timestamps, a remark and a use-rate text.
 */
package com.syroto.app.model.bean;

import java.util.Date;

/**
 * Unlike the other beans here that implement Serializable, this class does not. Passing it through
 * Java serialization, directly or inside a serializable field, throws NotSerializableException.
 */
public class EnergyData {
    private Date createdDate;
    /**
     * Each float defaults to 0 when unset, so a missing period reads the same as a real zero.
     */
    private float currMonthVal;
    private String deviceNo;
    private float lastMonthVal;
    private float newestVal;

    private String remark;
    private float todayVal;
    private Date updatedDate;
    private float yesterdayVal;
    /**
     * Held as a String, so no numeric format or range is enforced and callers must parse it
     * themselves.
     */
    private String energyUseRate;

    /**
     * Both Date getters return the stored Date object itself, so mutating it changes this bean.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public float getCurrMonthVal() {
        return currMonthVal;
    }

    public void setCurrMonthVal(float currMonthVal) {
        this.currMonthVal = currMonthVal;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public float getLastMonthVal() {
        return lastMonthVal;
    }

    public void setLastMonthVal(float lastMonthVal) {
        this.lastMonthVal = lastMonthVal;
    }

    public float getNewestVal() {
        return newestVal;
    }

    public void setNewestVal(float newestVal) {
        this.newestVal = newestVal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getTodayVal() {
        return todayVal;
    }

    public void setTodayVal(float todayVal) {
        this.todayVal = todayVal;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public float getYesterdayVal() {
        return yesterdayVal;
    }

    public void setYesterdayVal(float yesterdayVal) {
        this.yesterdayVal = yesterdayVal;
    }

    public String getEnergyUseRate() {
        return energyUseRate;
    }

    public void setEnergyUseRate(String energyUseRate) {
        this.energyUseRate = energyUseRate;
    }
}
