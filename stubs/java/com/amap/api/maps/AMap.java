// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// the map of a TextureMapView: it keeps the markers and the camera, reports itself loaded
// (posted, after the listener is set) and passes marker taps to the click listener.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final TextureMapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.924211, 116.397863), 10, 0, 0);
    private OnMarkerClickListener mMarkerClickListener;

    AMap(TextureMapView view) {
        mView = view;
    }

    /** The map has nothing to fetch, so it is loaded: the listener hears so once the caller returns. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.apply(mCamera, mView.mapWidth(), mView.mapHeight(), mView.density());
        mView.invalidate();
    }

    /** Moves at once: this map draws no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView.mapWidth(), mView.mapHeight(), mView.density());
    }

    /** The topmost marker whose icon covers the view point, or null. */
    Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMarkers.get(i);
            MarkerOptions o = marker.getOptions();
            if (o.getPosition() == null || o.getIcons().isEmpty()) {
                continue;
            }
            BitmapDescriptor icon = o.getIcons().get(0);
            Point p = projection.toScreenLocation(o.getPosition());
            float left = p.x - o.getAnchorU() * icon.getWidth();
            float top = p.y - o.getAnchorV() * icon.getHeight();
            if (x >= left && x < left + icon.getWidth() && y >= top && y < top + icon.getHeight()) {
                return marker;
            }
        }
        return null;
    }

    /** A tap on a marker goes to the click listener. */
    boolean clickMarker(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    /** Takes every marker off the map. */
    public void clear() {
        mMarkers.clear();
        mView.invalidate();
    }
}
