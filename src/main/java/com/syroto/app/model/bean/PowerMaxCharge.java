package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class PowerMaxCharge implements Serializable {

    private Date createdAt;
    private float value;
    private String unit;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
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
