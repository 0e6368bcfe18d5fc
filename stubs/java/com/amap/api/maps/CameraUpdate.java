// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written from the project's callers:
// a camera move: to a given position, or to fit a box inside the view less the padding.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final CameraPosition mPosition;
    private final LatLngBounds mBounds;
    private final int mLeft, mRight, mTop, mBottom;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int left, int right, int top, int bottom) {
        mPosition = position;
        mBounds = bounds;
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    /** The camera after this move, for a view of width x height pixels. */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (mPosition != null) {
            return mPosition;
        }
        double x0 = Projection.x(mBounds.southwest), x1 = Projection.x(mBounds.northeast);
        double y0 = Projection.y(mBounds.northeast), y1 = Projection.y(mBounds.southwest);
        int w = width - mLeft - mRight;
        int h = height - mTop - mBottom;
        float zoom = current.zoom;
        if (w > 0 && h > 0) {
            // the largest zoom at which the box still fits both ways
            double fit = Math.min(w / Math.max(x1 - x0, 1e-12), h / Math.max(y1 - y0, 1e-12));
            zoom = (float) (Math.log(fit / (256 * density)) / Math.log(2));
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        // the box centre goes to the centre of the padded area
        double world = Projection.worldSize(zoom, density);
        double cx = (x0 + x1) / 2 + (mRight - mLeft) / 2.0 / world;
        double cy = (y0 + y1) / 2 + (mBottom - mTop) / 2.0 / world;
        LatLng target = Projection.fromXY(cx, cy);
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
