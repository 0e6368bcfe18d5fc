// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// the map's on-screen controls. This map draws no zoom buttons, so the setting changes nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
