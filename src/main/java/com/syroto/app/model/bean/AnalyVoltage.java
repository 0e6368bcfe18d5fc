/*
 * One device's readings for a date. Each measurement is a nullable Double, so a missing reading
 * stays null instead of becoming zero.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class AnalyVoltage implements Serializable {

    private String deviceName;
    private String deviceNo;
    /**
     * Boxed values: unboxing a null one into a primitive throws a NullPointerException.
     */
    private Double a;
    private Double b;
    private Double c;
    private Double kg;
    private Double all;
    private Double l;
    private String date;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public Double getA() {
        return a;
    }

    public Double getB() {
        return b;
    }

    public Double getC() {
        return c;
    }

    public Double getKg() {
        return kg;
    }

    public Double getAll() {
        return all;
    }

    public Double getL() {
        return l;
    }

    public String getDate() {
        return date;
    }

    /**
     * A list-row flag, not from the server.
     */
    private boolean isOpen;

    /**
     * Only read here; no setter exists in this class.
     */
    public boolean isOpen() {
        return isOpen;
    }
}
