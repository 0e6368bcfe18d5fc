package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * value is text (the screens test it for ""), unlike the float values of the chart beans.
 */
public class RealtimeData implements Serializable {

    private int type;
    private String value;
    private String unit;
    private String des;
    private Date createdAt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
