package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle (the real map SDK needs Android-only native code): how the
 * map draws the user's position. In the *_NO_CENTER types the camera does not follow it.
 */
public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private BitmapDescriptor icon;
    private float anchorU = 0.5F;
    private float anchorV = 0.5F;
    private int type = LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
