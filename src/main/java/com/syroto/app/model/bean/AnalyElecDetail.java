/*
 * A series of float readings together with the highest and lowest value and the date text of each.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class AnalyElecDetail implements Serializable {

    /**
     * getData hands out this array itself, so a caller's changes show here.
     */
    private float[] data;
    private float maxValue;
    private String maxValueDate;
    private float minValue;
    private String minValueDate;

    public float[] getData() {
        return data;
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
}
