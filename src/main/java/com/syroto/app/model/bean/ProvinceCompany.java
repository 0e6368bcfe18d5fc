/*
 * A company's name, map coordinates as doubles and an int state code, all read-only.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class ProvinceCompany implements Serializable {

    private String name;
    private double lat;
    private double lng;
    private int state;

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getState() {
        return state;
    }
}
