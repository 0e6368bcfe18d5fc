// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// a marker on the map, with the object the app attaches to it.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions mOptions;
    private Object mObject;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }
}
