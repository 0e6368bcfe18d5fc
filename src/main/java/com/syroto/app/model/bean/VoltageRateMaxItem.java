/*
 * Holds a text desp, a max float and a min float each paired with a date kept as a String, and a
 * float rate. The dates are never parsed here, so their format is whatever was stored.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class VoltageRateMaxItem implements Serializable {

    private String desp;
    private float maxValue;
    private String maxValueDate;
    private float minValue;
    private String minValueDate;
    private float rate;

    /**
     * Leaves every field at its default, null or 0.
     */
    public VoltageRateMaxItem() {
    }

    /**
     * Copies each argument into its field without checks, so the values are kept exactly as
     * passed.
     */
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

    public float getMaxValue() {
        return maxValue;
    }

    public String getMaxValueDate() {
        return maxValueDate;
    }

    public float getMinValue() {
        return minValue;
    }

    public String getMinValueDate() {
        return minValueDate;
    }

    public float getRate() {
        return rate;
    }
}
