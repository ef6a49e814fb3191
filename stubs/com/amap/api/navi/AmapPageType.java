package com.amap.api.navi;

/**
 * Stand-in for AMap's navigation page type (the real navigation SDK needs its native engine):
 * ROUTE opens on route planning.
 */
public enum AmapPageType {
    ROUTE
}
