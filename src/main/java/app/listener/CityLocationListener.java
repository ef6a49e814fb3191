/*
 * Map location listener for the city customer screen: on a location fix it animates the map camera
 * to that point, then unregisters the activity's listener so later fixes leave the camera alone.
 */
package app.listener;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;

public final class CityLocationListener implements AMap.OnMyLocationChangeListener {
    public final CityCustomerActivity activity;

    @Override
    public final void onMyLocationChange(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Zoom level 16 with zero tilt and bearing gives a flat, north-up street-level view.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16.0F, 0.0F, 0.0F));
        this.activity.map.animateCamera(update);
        // only center the map on the first location fix
        this.activity.map.removeOnMyLocationChangeListener(this.activity.locationListener);
    }

    public CityLocationListener(CityCustomerActivity cityCustomerActivity) {
        this.activity = cityCustomerActivity;
    }
}
