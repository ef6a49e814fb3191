package com.amap.api.navi;

/**
 * Stand-in for AMap's navigation travel mode (the real navigation SDK needs its native engine).
 */
public enum AmapNaviType {
    DRIVER
}
