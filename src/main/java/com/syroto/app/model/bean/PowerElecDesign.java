/*
 * One share entry with a type code, description, rate and used value, all read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class PowerElecDesign implements Serializable {

    private int type;
    private String des;
    /**
     * A float read as-is; this class does not fix its scale.
     */
    private float rate;
    private float useValue;

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    public float getRate() {
        return rate;
    }

    public float getUseValue() {
        return useValue;
    }
}
