package com.syroto.app.model.bean;

import java.io.Serializable;

public class AnalyElecDetail implements Serializable {

    private float[] data;
    private float maxValue;
    private String maxValueDate;
    private float minValue;
    private String minValueDate;

    public float[] getData() {
        return data;
    }

    public void setData(float[] data) {
        this.data = data;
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
}
