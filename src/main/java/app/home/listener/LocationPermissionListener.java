/*
 * Handles the location permission result for HomeFragment. If location services are enabled, it
 * passes a SearchNearbyPoiTask to AppHelper.locateThen. Otherwise it opens the system location
 * settings.
 */
package app.home.listener;

import android.content.Context;
import android.content.Intent;

import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.contactsupport.AppHelper;
import app.contactsupport.LocationUtils;
import app.permission.PermissionResultListener;

public final class LocationPermissionListener implements PermissionResultListener {
    public LocationPermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void onResult(Object data) {
        HomeFragment homeFragment = this.fragment;
        if (LocationUtils.isLocationEnabled(homeFragment.getContext())) {
            AppHelper.locateThen((Runnable)(new SearchNearbyPoiTask(homeFragment)));
        } else {
            // 定位服务未开启，跳转到系统定位设置
            Context context = homeFragment.getContext();
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            // The NEW_TASK flag lets the start succeed whatever kind of Context getContext
            // returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }
}
