/*
 * A company's map position as latitude and longitude doubles, with an int count of device errors.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class MapCompany implements Serializable {

    private double lat;
    private double lng;
    private int deviceError;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getDeviceError() {
        return deviceError;
    }
}
