package com.syroto.app.model.bean;

import java.io.Serializable;

public class PowerChargeChartItem implements Serializable {

    private String time;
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

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
