/*
 * Pairs a text des with a float value and a unit string. value reads 0 when unset.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class Top implements Serializable {

    private String des;
    private float value;
    private String unit;

    public String getDes() {
        return des;
    }

    public float getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
