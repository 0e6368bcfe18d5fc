// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// how a marker is made: place, icon (or icons shown in turn every period frames) and the
// point of the icon (anchor, as fractions of its size) that sits on the place.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;

public class MarkerOptions {
    private LatLng mPosition;
    private ArrayList<BitmapDescriptor> mIcons = new ArrayList<>();
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1f;
    private int mPeriod = 20;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    /** Markers here are never dragged: the map takes no drag gestures. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcons = new ArrayList<>(Collections.singletonList(icon));
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        mIcons = new ArrayList<>(icons);
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public MarkerOptions period(int period) {
        mPeriod = Math.max(1, period);
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return mIcons;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }

    public int getPeriod() {
        return mPeriod;
    }
}
