package com.amap.api.location;

/**
 * Stand-in for AMap's location listener (the real location SDK needs Android-only native code):
 * receives each fix the client reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
