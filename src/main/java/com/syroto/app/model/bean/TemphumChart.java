package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * Shaped like TemperPoint but kept apart: CustomTemperMarkerView tells them apart with instanceof.
 */
public class TemphumChart implements Serializable {

    private float[] vs;
    private String[] ds;

    public float[] getVs() {
        return vs;
    }

    public String[] getDs() {
        return ds;
    }
}
