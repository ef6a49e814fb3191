package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (the real map SDK needs Android-only native code): a marker the map
 * holds, made from its options, carrying an object of the caller's choice.
 */
public final class Marker {
    private final MarkerOptions options;
    private Object object;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
