// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// the map's on-screen controls. This map draws no zoom buttons; the setting is kept.
package com.amap.api.maps;

public class UiSettings {
    private boolean mZoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }
}
