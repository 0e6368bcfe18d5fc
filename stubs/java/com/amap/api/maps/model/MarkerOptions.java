// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// how a marker is made: place, icon (a blinking marker's several icons are drawn as the first)
// and the point of the icon (anchor, as fractions of its size) that sits on the place.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;

public class MarkerOptions {
    private LatLng mPosition;
    private ArrayList<BitmapDescriptor> mIcons = new ArrayList<>();
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1f;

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

    /** The blink period: markers here do not blink. */
    public MarkerOptions period(int period) {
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
}
