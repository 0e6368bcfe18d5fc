/*
 * Holds ds as a String array and maxVal, avgVal and minVal as float arrays. Nothing checks that
 * their lengths match, and the getters return the arrays themselves.
 */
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

    public float[] getMaxVal() {
        return maxVal;
    }

    public float[] getAvgVal() {
        return avgVal;
    }

    public float[] getMinVal() {
        return minVal;
    }
}
