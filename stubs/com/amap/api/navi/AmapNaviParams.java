package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/**
 * Stand-in for AMap's navigation page parameters (the real navigation SDK needs its native
 * engine): start (null = the current position), way points, end, travel mode and page type.
 */
public class AmapNaviParams {
    public final Poi start;
    public final List<Poi> ways;
    public final Poi end;
    public final AmapNaviType naviType;
    public final AmapPageType pageType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }
}
