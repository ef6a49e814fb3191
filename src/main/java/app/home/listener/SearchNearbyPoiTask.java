/*
 * Searches for points of interest around AppHelper.currentLocation. LocationPermissionListener
 * runs it through AppHelper.locateThen, and results go to PoiSearchCallback.
 */
package app.home.listener;

import com.amap.api.location.AMapLocation;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.contactsupport.AppHelper;

public final class SearchNearbyPoiTask implements Runnable {
    public SearchNearbyPoiTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        String keywords = "";
        String city = "";
        // currentLocation must be set before run is called; a null value throws on the next line.
        AMapLocation currentLocation = AppHelper.currentLocation;
        // Longitude comes first, the same order PoiSearchCallback parses back out of each result.
        String location = currentLocation.getLongitude() + "," + currentLocation.getLatitude();
        int radius = 10000;
        int page = 0;
        PoiSearchCallback callback = new PoiSearchCallback(homeFragment);
        (new Api()).searchAroundPOI(keywords, city, location, radius, page, (Api.Callback)callback);
    }
}
