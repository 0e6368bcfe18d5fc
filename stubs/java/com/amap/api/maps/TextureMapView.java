// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// the map view. It draws the markers (a blinking marker shows its first icon) over a plain
// background, with no map tiles, and passes taps on them to the map. The camera is kept across
// onSaveInstanceState / onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class TextureMapView extends FrameLayout {
    private final AMap mMap = new AMap(this);
    private Marker mPressed;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble("amap_lat"), savedInstanceState.getDouble("amap_lng")),
                    savedInstanceState.getFloat("amap_zoom"), 0, 0)));
        }
    }

    /** Nothing runs in the background while the map is hidden, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
        mMap.setOnMarkerClickListener(null);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDouble("amap_lat", camera.target.latitude);
        outState.putDouble("amap_lng", camera.target.longitude);
        outState.putFloat("amap_zoom", camera.zoom);
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = mMap.getProjection();
        for (Marker marker : mMap.getMapScreenMarkers()) {
            MarkerOptions o = marker.getOptions();
            if (o.getPosition() == null || o.getIcons().isEmpty()) {
                continue;
            }
            BitmapDescriptor icon = o.getIcons().get(0);
            Point p = projection.toScreenLocation(o.getPosition());
            canvas.drawBitmap(icon.getBitmap(), p.x - o.getAnchorU() * icon.getWidth(),
                    p.y - o.getAnchorV() * icon.getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = mMap.markerAt(event.getX(), event.getY());
                return mPressed != null;
            case MotionEvent.ACTION_UP:
                Marker marker = mPressed;
                mPressed = null;
                if (marker != null && marker == mMap.markerAt(event.getX(), event.getY())) {
                    mMap.clickMarker(marker);
                }
                return marker != null;
            default:
                return mPressed != null;
        }
    }
}
