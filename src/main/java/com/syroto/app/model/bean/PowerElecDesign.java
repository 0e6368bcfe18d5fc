package com.syroto.app.model.bean;

import java.io.Serializable;

public class PowerElecDesign implements Serializable {

    private int type;
    private String des;
    private float rate;
    private float useValue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getUseValue() {
        return useValue;
    }

    public void setUseValue(float useValue) {
        this.useValue = useValue;
    }
}
