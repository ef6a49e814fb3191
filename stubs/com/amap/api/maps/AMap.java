package com.amap.api.maps;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller: the real map SDK renders through Android-only native code.
 * This one keeps the markers, camera and my-location state that its MapView draws; with
 * my-location on, the user's position comes from the location stand-in's setting
 * (AMapLocationClient.position), delivered once on the main thread.
 */
public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMyLocationChangeListener myLocationListener;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    // The SDK's default camera: Beijing at zoom level 10.
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10.0F, 0.0F, 0.0F);
    Location myLocation;
    boolean mapText = true;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            myLocation = null;
            view.invalidate();
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                myLocation = new AMapLocation(AMapLocationClient.position);
                view.invalidate();
                if (myLocationListener != null) {
                    myLocationListener.onMyLocationChange(myLocation);
                }
            }
        });
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void removeOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        if (myLocationListener == listener) {
            myLocationListener = null;
        }
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    public void showMapText(boolean show) {
        mapText = show;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker; the my-location dot stays. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** Moves at once; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
