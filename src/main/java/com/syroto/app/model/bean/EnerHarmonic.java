/*
 * Holds one device's harmonic distortion readings as a plain serializable bean: six float
 * readings, each paired with a date string, plus two lists of EnerHarmonicItem rows. Nothing is
 * computed here. Callers fill it through the setters and read it back through the getters, and no
 * setter validates a field or links it to another.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, Java derives one from the class structure. Adding,
 * removing or renaming a field therefore makes instances serialized before the change fail to
 * deserialize. Serializing also walks both lists, so every EnerHarmonicItem they hold, and the
 * List implementation itself, must be serializable.
 */
public class EnerHarmonic implements Serializable{
    private String deviceId;
    private String deviceName;
    private String deviceNo;
    /**
     * A plain int with no range check; an unset bean reports 0 here.
     */
    private int deviceType;
    /**
     * Each float reading defaults to 0 when never set, so an absent reading reads the same as a
     * real zero. The companion date string stays null until it is set, which is one way to tell
     * the two cases apart.
     */
    private float distortionGetVa;
    /**
     * Kept as a String rather than a Date, so no format is enforced. Setting the float reading
     * does not touch it, so each reading and its date must be set separately.
     */
    private String distortionGetVaDate;
    private float distortionGetVb;
    private String distortionGetVbDate;
    private float distortionGetVc;
    private String distortionGetVcDate;
    private float distortionGetAa;
    private String distortionGetAaDate;
    private float distortionGetAb;
    private String distortionGetAbDate;
    private float distortionGetAc;
    private String distortionGetAcDate;
    /**
     * Both lists use the same element type, so only the field a list is stored in says which group
     * its rows belong to. Both are null until set.
     */
    private List<EnerHarmonicItem> currentItem;
    private List<EnerHarmonicItem> voltageItem;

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

    public float getDistortionGetVa() {
        return distortionGetVa;
    }

    public void setDistortionGetVa(float distortionGetVa) {
        this.distortionGetVa = distortionGetVa;
    }

    public String getDistortionGetVaDate() {
        return distortionGetVaDate;
    }

    public void setDistortionGetVaDate(String distortionGetVaDate) {
        this.distortionGetVaDate = distortionGetVaDate;
    }

    public float getDistortionGetVb() {
        return distortionGetVb;
    }

    public void setDistortionGetVb(float distortionGetVb) {
        this.distortionGetVb = distortionGetVb;
    }

    public String getDistortionGetVbDate() {
        return distortionGetVbDate;
    }

    public void setDistortionGetVbDate(String distortionGetVbDate) {
        this.distortionGetVbDate = distortionGetVbDate;
    }

    public float getDistortionGetVc() {
        return distortionGetVc;
    }

    public void setDistortionGetVc(float distortionGetVc) {
        this.distortionGetVc = distortionGetVc;
    }

    public String getDistortionGetVcDate() {
        return distortionGetVcDate;
    }

    public void setDistortionGetVcDate(String distortionGetVcDate) {
        this.distortionGetVcDate = distortionGetVcDate;
    }

    public float getDistortionGetAa() {
        return distortionGetAa;
    }

    public void setDistortionGetAa(float distortionGetAa) {
        this.distortionGetAa = distortionGetAa;
    }

    public String getDistortionGetAaDate() {
        return distortionGetAaDate;
    }

    public void setDistortionGetAaDate(String distortionGetAaDate) {
        this.distortionGetAaDate = distortionGetAaDate;
    }

    public float getDistortionGetAb() {
        return distortionGetAb;
    }

    public void setDistortionGetAb(float distortionGetAb) {
        this.distortionGetAb = distortionGetAb;
    }

    public String getDistortionGetAbDate() {
        return distortionGetAbDate;
    }

    public void setDistortionGetAbDate(String distortionGetAbDate) {
        this.distortionGetAbDate = distortionGetAbDate;
    }

    public float getDistortionGetAc() {
        return distortionGetAc;
    }

    public void setDistortionGetAc(float distortionGetAc) {
        this.distortionGetAc = distortionGetAc;
    }

    public String getDistortionGetAcDate() {
        return distortionGetAcDate;
    }

    public void setDistortionGetAcDate(String distortionGetAcDate) {
        this.distortionGetAcDate = distortionGetAcDate;
    }

    public List<EnerHarmonicItem> getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getCurrentItem, and the getter likewise hands out the live list.
     */
    public void setCurrentItem(List<EnerHarmonicItem> currentItem) {
        this.currentItem = currentItem;
    }

    public List<EnerHarmonicItem> getVoltageItem() {
        return voltageItem;
    }

    public void setVoltageItem(List<EnerHarmonicItem> voltageItem) {
        this.voltageItem = voltageItem;
    }

}
