/*
 * A peak reading: when it was recorded, its float value and the unit text, all read-only.
 */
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

    public float getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
