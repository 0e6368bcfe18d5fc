/*
 * One device on a map: id, latitude, longitude, hardware type, online flag and state code, all
 * read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class MapDevice implements Serializable {

    private String id;
    private double lat;
    private double lng;
    private int hardwareType;
    private boolean online;
    /**
     * An int code read as-is; this class gives no meaning to its values.
     */
    private int state;

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getHardwareType() {
        return hardwareType;
    }

    public boolean isOnline() {
        return online;
    }

    public int getState() {
        return state;
    }
}
