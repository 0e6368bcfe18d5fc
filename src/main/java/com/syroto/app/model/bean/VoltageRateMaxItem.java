package com.syroto.app.model.bean;

import java.io.Serializable;

public class VoltageRateMaxItem implements Serializable {

    private String desp;
    private float maxValue;
    private String maxValueDate;
    private float minValue;
    private String minValueDate;
    private float rate;

    public VoltageRateMaxItem() {
    }

    public VoltageRateMaxItem(String desp, float maxValue, String maxValueDate, float minValue, String minValueDate, float rate) {
        this.desp = desp;
        this.maxValue = maxValue;
        this.maxValueDate = maxValueDate;
        this.minValue = minValue;
        this.minValueDate = minValueDate;
        this.rate = rate;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public String getMaxValueDate() {
        return maxValueDate;
    }

    public void setMaxValueDate(String maxValueDate) {
        this.maxValueDate = maxValueDate;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public String getMinValueDate() {
        return minValueDate;
    }

    public void setMinValueDate(String minValueDate) {
        this.minValueDate = minValueDate;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
