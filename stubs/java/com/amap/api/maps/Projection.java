// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// turns points into screen pixels of the map view (Web Mercator, 256 dp tiles; tilt and
// bearing are not drawn).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;
    private final float mDensity;

    Projection(CameraPosition camera, int width, int height, float density) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
        mDensity = density;
    }

    public Point toScreenLocation(LatLng point) {
        double world = worldSize(mCamera.zoom, mDensity);
        return new Point((int) Math.round(mWidth / 2.0 + (x(point) - x(mCamera.target)) * world),
                (int) Math.round(mHeight / 2.0 + (y(point) - y(mCamera.target)) * world));
    }

    /** Width of the whole world in pixels at this zoom. */
    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** Place across the world, 0 (180 W) to 1 (180 E). */
    static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    /** Place down the world, 0 (north edge) to 1 (south edge). */
    static double y(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromXY(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
