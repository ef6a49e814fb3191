package com.amap.api.navi;

/**
 * Stand-in for AMap's navigation page callback (the real navigation SDK needs its native engine).
 * The app passes none; the stand-in page shows nothing, so it has no events to report.
 */
public interface INaviInfoCallback {
}
