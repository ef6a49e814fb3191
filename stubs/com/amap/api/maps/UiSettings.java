package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (the real map SDK needs Android-only native code): which map
 * controls are switched on. The stand-in map draws no controls, so the switches change nothing.
 */
public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
