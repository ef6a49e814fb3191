package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition (the real map SDK needs Android-only native code): where the
 * map looks (target), how close (zoom level, as in the SDK: 256 * 2^zoom pixels around the
 * world), tilt and bearing in degrees.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
