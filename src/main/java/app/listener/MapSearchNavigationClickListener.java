/*
 * Starts the AMap driving route page toward the place on the map search detail screen, using
 * coordinates parsed from its location string plus its name and id.
 */
package app.listener;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.taltazo.keyuanbao.ui.MapSearchDetailActivity;

/**
 * 导航
 */
public class MapSearchNavigationClickListener implements View.OnClickListener {

    public final MapSearchDetailActivity activity;

    public MapSearchNavigationClickListener(MapSearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any failure, such as a location with no comma or with non-numeric text, is caught and
        // printed, so the click then does nothing visible.
        try {
            // The location is "lng,lat", so the second part is the latitude and the first the longitude,
            // e.g. "120.2,30.1" gives 30.1 and 120.2.
            String[] split = activity.gaodeDO.location.split(",");
            double latitude = Double.parseDouble(split[1]);
            double longitude = Double.parseDouble(split[0]);
            // 终点坐标
            final LatLng end = new LatLng(latitude, longitude);
            // poi终点
            final Poi poiEnd = new Poi(activity.gaodeDO.name, end, activity.gaodeDO.id);
            // 构造导航参数
            AmapNaviParams params = new AmapNaviParams(null, null, poiEnd, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            // 调起高德地图导航组件
            AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(), params, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
