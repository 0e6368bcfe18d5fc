/*
 * Serializable row of per-device load figures: name and number, average, maximum and minimum load,
 * load rate and peak-valley rate, plus an open/closed flag. It is built either through the
 * seven-argument constructor or empty and then filled with setters.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class AnalyChargeItem implements Serializable{

    /**
     * Display-state flag that neither constructor sets, so it starts false.
     */
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Setter named setOpen and getter named isOpen, following the boolean bean pattern for a field
     * called isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Arguments follow alphabetical order by field name. Five of them are Double, so passing them
     * in a different order still compiles but stores values in the wrong fields.
     */
    public AnalyChargeItem(Double avgLoad, String deviceName,
                           String deviceNo, Double loadRate, Double maxLoad,
                           Double minLoad, Double peakValleyRate) {
        this.avgLoad = avgLoad;
        this.deviceName = deviceName;
        this.deviceNo = deviceNo;
        this.loadRate = loadRate;
        this.maxLoad = maxLoad;
        this.minLoad = minLoad;
        this.peakValleyRate = peakValleyRate;
    }

    /**
     * Leaves every Double and String null and isOpen false, for code that fills the object field
     * by field.
     */
    public AnalyChargeItem() {
    }

    /**
     * avgLoad : 2.6
     * deviceName : 终端66
     * deviceNo : 000000000-----000000000032
     * loadRate : 0.1626
     * maxLoad : 15.99
     * minLoad : 0.51
     * peakValleyRate : 0.0
     */



    private Double avgLoad;
    /**
     * The numeric fields are boxed Doubles, so null means no value. Unboxing a null into a double
     * throws NullPointerException.
     */
    private String deviceName;
    private String deviceNo;
    private Double loadRate;
    private Double maxLoad;
    private Double minLoad;
    private Double peakValleyRate;

    public Double getAvgLoad() {
        return avgLoad;
    }

    public void setAvgLoad(Double avgLoad) {
        this.avgLoad = avgLoad;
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

    public Double getLoadRate() {
        return loadRate;
    }

    public void setLoadRate(Double loadRate) {
        this.loadRate = loadRate;
    }

    public Double getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(Double maxLoad) {
        this.maxLoad = maxLoad;
    }

    public Double getMinLoad() {
        return minLoad;
    }

    public void setMinLoad(Double minLoad) {
        this.minLoad = minLoad;
    }

    public Double getPeakValleyRate() {
        return peakValleyRate;
    }

    public void setPeakValleyRate(Double peakValleyRate) {
        this.peakValleyRate = peakValleyRate;
    }
}
