/*
 * Serializable holder for a list of ranges plus three sets of A, B and C values, each set with an
 * eligibility figure, a maximum and a minimum, and a date string for each extreme. No method here
 * computes or checks anything, so every figure must be filled in by whoever builds the object. The
 * getters only read back what the setters stored.
 */
package com.syroto.app.model;

import com.syroto.app.model.bean.VoltageRateRange;

import java.io.Serializable;
import java.util.List;

public class VoltageRate implements Serializable {

    /**
     * Null until setList is called. The getter returns this same list object rather than a copy.
     */
    private List<VoltageRateRange> list;
    /**
     * The eligibility figures are primitive floats, so an unset value reads as 0 and cannot be
     * told apart from a real zero.
     */
    private float eligibilityGetA;
    private float eligibilityGetB;
    private float eligibilityGetC;
    /**
     * Each letter has a max/min pair here and a matching date pair below. Keep the max field and
     * the max date in step, since nothing links them.
     */
    private float voltageGetAByMax;
    private float voltageGetAByMin;
    private float voltageGetBByMax;
    private float voltageGetBByMin;
    private float voltageGetCByMax;
    private float voltageGetCByMin;
    /**
     * Dates are kept as plain strings and are never parsed, so any format the source sends passes
     * through unchanged. They stay null when not set.
     */
    private String voltageAMaxDate;
    private String voltageAMinDate;
    private String voltageBMaxDate;
    private String voltageBMinDate;
    private String voltageCMaxDate;
    private String voltageCMinDate;

    public float getEligibilityGetA() {
        return eligibilityGetA;
    }

    public void setEligibilityGetA(float eligibilityGetA) {
        this.eligibilityGetA = eligibilityGetA;
    }

    public float getEligibilityGetB() {
        return eligibilityGetB;
    }

    public void setEligibilityGetB(float eligibilityGetB) {
        this.eligibilityGetB = eligibilityGetB;
    }

    public float getEligibilityGetC() {
        return eligibilityGetC;
    }

    public void setEligibilityGetC(float eligibilityGetC) {
        this.eligibilityGetC = eligibilityGetC;
    }

    public List<VoltageRateRange> getList() {
        return list;
    }

    /**
     * Stores the caller's reference, so later changes to that list are seen through getList.
     */
    public void setList(List<VoltageRateRange> list) {
        this.list = list;
    }

    public String getVoltageAMaxDate() {
        return voltageAMaxDate;
    }

    public void setVoltageAMaxDate(String voltageAMaxDate) {
        this.voltageAMaxDate = voltageAMaxDate;
    }

    public String getVoltageAMinDate() {
        return voltageAMinDate;
    }

    public void setVoltageAMinDate(String voltageAMinDate) {
        this.voltageAMinDate = voltageAMinDate;
    }

    public String getVoltageBMaxDate() {
        return voltageBMaxDate;
    }

    public void setVoltageBMaxDate(String voltageBMaxDate) {
        this.voltageBMaxDate = voltageBMaxDate;
    }

    public String getVoltageBMinDate() {
        return voltageBMinDate;
    }

    public void setVoltageBMinDate(String voltageBMinDate) {
        this.voltageBMinDate = voltageBMinDate;
    }

    public String getVoltageCMaxDate() {
        return voltageCMaxDate;
    }

    public void setVoltageCMaxDate(String voltageCMaxDate) {
        this.voltageCMaxDate = voltageCMaxDate;
    }

    public String getVoltageCMinDate() {
        return voltageCMinDate;
    }

    public void setVoltageCMinDate(String voltageCMinDate) {
        this.voltageCMinDate = voltageCMinDate;
    }

    public float getVoltageGetAByMax() {
        return voltageGetAByMax;
    }

    public void setVoltageGetAByMax(float voltageGetAByMax) {
        this.voltageGetAByMax = voltageGetAByMax;
    }

    public float getVoltageGetAByMin() {
        return voltageGetAByMin;
    }

    public void setVoltageGetAByMin(float voltageGetAByMin) {
        this.voltageGetAByMin = voltageGetAByMin;
    }

    public float getVoltageGetBByMax() {
        return voltageGetBByMax;
    }

    public void setVoltageGetBByMax(float voltageGetBByMax) {
        this.voltageGetBByMax = voltageGetBByMax;
    }

    public float getVoltageGetBByMin() {
        return voltageGetBByMin;
    }

    public void setVoltageGetBByMin(float voltageGetBByMin) {
        this.voltageGetBByMin = voltageGetBByMin;
    }

    public float getVoltageGetCByMax() {
        return voltageGetCByMax;
    }

    public void setVoltageGetCByMax(float voltageGetCByMax) {
        this.voltageGetCByMax = voltageGetCByMax;
    }

    public float getVoltageGetCByMin() {
        return voltageGetCByMin;
    }

    public void setVoltageGetCByMin(float voltageGetCByMin) {
        this.voltageGetCByMin = voltageGetCByMin;
    }
}
