/*
 * Serializable device record. It holds identifiers, a type code, a version string, error and item
 * counts, a data-present flag, and a series of int counters such as overcurrent, overvoltage,
 * undervoltage and temperature. It only stores values, and none is derived from another.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {


    /**
     * cuf : 0
     * deviceId : 56ea40a22325411aa67751d109bf0dfb
     * deviceNo : 000000000-----000000000002
     * deviceType : 1
     * deviceVersion : 1.14
     * errorCount : 0
     * havData : true
     * itemCount : 121
     * neutralLineOverload : 0
     * overcurrent : 0
     * overvoltage : 0
     * residualcurrent : 0
     * temperature : 0
     * thdv : 0
     * thid : 0
     * undervoltage : 0
     * vuf : 0
     */
    private int cuf;
    /**
     * Two separate identifiers are kept: deviceId and deviceNo. Nothing links or checks them
     * against each other.
     */
    private String deviceId;
    /**
     * Not shown in the sample block above, so it may be absent and stay null.
     */
    private String deviceName;
    private String deviceNo;
    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    private int deviceType;
    /**
     * Kept as a String, so a value like 1.14 stays exact text and is not parsed as a number.
     */
    private String deviceVersion;
    private int errorCount;
    /**
     * A primitive boolean, false when not supplied. It is read through isHavData, following the
     * boolean getter pattern.
     */
    private boolean havData;
    /**
     * Independent of errorCount. No code here relates the two counts.
     */
    private int itemCount;
    /**
     * From here to vuf, the fields are per-condition int values, each set on its own with no
     * totals or checks.
     */
    private int neutralLineOverload;
    private int overcurrent;
    private int overvoltage;
    private int residualcurrent;
    private int temperature;
    private int thdv;
    private int thid;
    private int undervoltage;
    private int vuf;

    public int getCuf() {
        return cuf;
    }

    public void setCuf(int cuf) {
        this.cuf = cuf;
    }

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

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public boolean isHavData() {
        return havData;
    }

    public void setHavData(boolean havData) {
        this.havData = havData;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getNeutralLineOverload() {
        return neutralLineOverload;
    }

    public void setNeutralLineOverload(int neutralLineOverload) {
        this.neutralLineOverload = neutralLineOverload;
    }

    public int getOvercurrent() {
        return overcurrent;
    }

    public void setOvercurrent(int overcurrent) {
        this.overcurrent = overcurrent;
    }

    public int getOvervoltage() {
        return overvoltage;
    }

    public void setOvervoltage(int overvoltage) {
        this.overvoltage = overvoltage;
    }

    public int getResidualcurrent() {
        return residualcurrent;
    }

    public void setResidualcurrent(int residualcurrent) {
        this.residualcurrent = residualcurrent;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getThdv() {
        return thdv;
    }

    public void setThdv(int thdv) {
        this.thdv = thdv;
    }

    public int getThid() {
        return thid;
    }

    public void setThid(int thid) {
        this.thid = thid;
    }

    public int getUndervoltage() {
        return undervoltage;
    }

    public void setUndervoltage(int undervoltage) {
        this.undervoltage = undervoltage;
    }

    public int getVuf() {
        return vuf;
    }

    public void setVuf(int vuf) {
        this.vuf = vuf;
    }
}
