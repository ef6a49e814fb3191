package com.amap.api.maps.offlinemap;

import android.app.Activity;

/**
 * Stand-in for AMap's offline-map download page (the real map SDK needs Android-only native
 * code). app/map/MapOverlayBase names it as the page its overlays belong to; nothing opens it.
 */
public class OfflineMapActivity extends Activity {
}
