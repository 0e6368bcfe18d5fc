/*
 * One chart point: a float value with its date text, set by the two-argument constructor or left
 * at defaults by the empty one.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class HarmChartItem implements Serializable {

    private float value;
    private String date;

    public HarmChartItem() {
    }

    public HarmChartItem(float value, String date) {
        this.value = value;
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public String getDate() {
        return date;
    }
}
