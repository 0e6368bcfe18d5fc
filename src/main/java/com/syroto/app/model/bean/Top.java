package com.syroto.app.model.bean;

import java.io.Serializable;

public class Top implements Serializable {

    private String des;
    private float value;
    private String unit;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
