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

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getDes() {
        return des;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
