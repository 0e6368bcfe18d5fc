/*
 * Serializable per-device row of energy figures: cusp, flat, peak, valley and total, a reactive
 * total, an int type and an open/closed flag. It holds values only and does no sums, so powerTotal
 * is not derived from the other parts here.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class AnalyElecItem implements Serializable{

    /**
     * Display-state flag that starts false. It is kept next to the data but is not one of its
     * values.
     */
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    private String deviceName;
    private String deviceNo;//": "string",
    /**
     * The energy fields are boxed Doubles, so a missing value is null. Callers must check for null
     * before unboxing.
     */
    private Double powerCusp;//": "number",
    private Double powerFlat;//": "number",
    private Double powerPeak;//": "number",
    private Double powerTotal;//": "number",
    private Double powerValley;//": "number",
    private Double reactivePowerTotal;//": "number"
    /**
     * A primitive int, so an unset type reads as 0. Its values are not interpreted in this class.
     */
    private int type;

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

    public Double getPowerCusp() {
        return powerCusp;
    }

    public void setPowerCusp(Double powerCusp) {
        this.powerCusp = powerCusp;
    }

    public Double getPowerFlat() {
        return powerFlat;
    }

    public void setPowerFlat(Double powerFlat) {
        this.powerFlat = powerFlat;
    }

    public Double getPowerPeak() {
        return powerPeak;
    }

    public void setPowerPeak(Double powerPeak) {
        this.powerPeak = powerPeak;
    }

    public Double getPowerTotal() {
        return powerTotal;
    }

    public void setPowerTotal(Double powerTotal) {
        this.powerTotal = powerTotal;
    }

    public Double getPowerValley() {
        return powerValley;
    }

    public void setPowerValley(Double powerValley) {
        this.powerValley = powerValley;
    }

    public Double getReactivePowerTotal() {
        return reactivePowerTotal;
    }

    public void setReactivePowerTotal(Double reactivePowerTotal) {
        this.reactivePowerTotal = reactivePowerTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
