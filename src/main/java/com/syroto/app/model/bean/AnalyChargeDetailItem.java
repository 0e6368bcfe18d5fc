/*
 * One timed reading with a float value, description, unit and type code. Only des can be changed
 * after creation, and MonitorRealtimeData extends this class unchanged.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.Date;

public class AnalyChargeDetailItem implements Serializable {

    private Date createdAt;
    /**
     * Held as a float, so fractional readings keep their decimals.
     */
    private float value;
    private String des;
    private String unit;
    private int type;

    public Date getCreatedAt() {
        return createdAt;
    }

    public float getValue() {
        return value;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }
}
