package com.syroto.app.model.bean;

import java.io.Serializable;

public class MapCompany implements Serializable {

    private double lat;
    private double lng;
    private int deviceError;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getDeviceError() {
        return deviceError;
    }

    public void setDeviceError(int deviceError) {
        this.deviceError = deviceError;
    }
}
