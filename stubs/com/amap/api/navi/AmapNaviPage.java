package com.amap.api.navi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's navigation page: the real page needs the SDK's native navigation engine
 * (it starts the engine even before it opens its screen). This one records each hand-off, the
 * route parameters with their start and end Poi, in {@link #requests} so a test can see what was
 * asked for, and shows nothing.
 */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public final List<AmapNaviParams> requests = new ArrayList<>();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(android.content.Context context, AmapNaviParams params, INaviInfoCallback callback) {
        requests.add(params);
    }
}
