/*
 * One chart point with time text, date text and a float value.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class PowerChargeChartItem implements Serializable {

    private String time;
    /**
     * Set by the constructor but, unlike time and value, it has no getter.
     */
    private String date;
    private float value;

    public PowerChargeChartItem() {
    }

    public PowerChargeChartItem(String time, String date, float value) {
        this.time = time;
        this.date = date;
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }
}
