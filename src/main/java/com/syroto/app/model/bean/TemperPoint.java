/*
 * Holds an int type code and two arrays, vs of floats and ds of Strings, each stored and returned
 * by reference; nothing here makes their lengths match.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class TemperPoint implements Serializable {

    private int type;
    private float[] vs;
    private String[] ds;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float[] getVs() {
        return vs;
    }

    public void setVs(float[] vs) {
        this.vs = vs;
    }

    public String[] getDs() {
        return ds;
    }

    public void setDs(String[] ds) {
        this.ds = ds;
    }
}
