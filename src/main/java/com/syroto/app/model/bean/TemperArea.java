package com.syroto.app.model.bean;

import java.io.Serializable;

public class TemperArea implements Serializable {

    private String[] ds;
    private float[] maxVal;
    private float[] avgVal;
    private float[] minVal;

    public String[] getDs() {
        return ds;
    }

    public void setDs(String[] ds) {
        this.ds = ds;
    }

    public float[] getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(float[] maxVal) {
        this.maxVal = maxVal;
    }

    public float[] getAvgVal() {
        return avgVal;
    }

    public void setAvgVal(float[] avgVal) {
        this.avgVal = avgVal;
    }

    public float[] getMinVal() {
        return minVal;
    }

    public void setMinVal(float[] minVal) {
        this.minVal = minVal;
    }
}
