package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Stand-in for AMap's MapView: the real one renders map tiles with Android-only native code.
 * This is a plain View that, once onCreate has run, draws a coordinate grid, the markers and the
 * my-location icon of its AMap in Web Mercator around the camera target, and reports taps on
 * markers to the map's marker-click listeners.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        invalidate();
    }

    /** The real view resumes its render thread here; this one draws on the UI thread, so nothing waits. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
        map.markers.clear();
        map.markerClickListeners.clear();
    }

    /** Pixels from the left of the world at the camera's zoom level. */
    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private double worldSize() {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera.zoom);
    }

    private float screenX(LatLng point) {
        return (float) (worldX(point.longitude) - worldX(map.camera.target.longitude) + getWidth() / 2.0);
    }

    private float screenY(LatLng point) {
        return (float) (worldY(point.latitude) - worldY(map.camera.target.latitude) + getHeight() / 2.0);
    }

    /** Where a marker's image lies on screen: its anchor sits on the marker's position. */
    private Rect bounds(LatLng point, Drawable image, float anchorU, float anchorV) {
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();
        int left = Math.round(screenX(point) - anchorU * w);
        int top = Math.round(screenY(point) - anchorV * h);
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!created) {
            return;
        }
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        drawGrid(canvas);
        for (Marker marker : map.markers) {
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null || options.getIcon() == null) {
                continue;
            }
            Drawable image = options.getIcon().getDrawable(getContext());
            image.setBounds(bounds(options.getPosition(), image, options.getAnchorU(), options.getAnchorV()));
            image.setAlpha(Math.round(options.getAlpha() * 255));
            image.draw(canvas);
        }
        BitmapDescriptor icon = map.myLocationStyle.getMyLocationIcon();
        if (map.myLocation != null) {
            LatLng here = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
            if (icon != null) {
                Drawable image = icon.getDrawable(getContext());
                image.setBounds(bounds(here, image, map.myLocationStyle.getAnchorU(), map.myLocationStyle.getAnchorV()));
                image.draw(canvas);
            } else {
                paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
                canvas.drawCircle(screenX(here), screenY(here), 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /** Grid lines every 0.01 degree, labelled with their coordinate when map text is shown. */
    private void drawGrid(Canvas canvas) {
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCE));
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
        double step = 0.01;
        LatLng target = map.camera.target;
        for (int i = -20; i <= 20; i++) {
            double lat = Math.round(target.latitude / step + i) * step;
            double lng = Math.round(target.longitude / step + i) * step;
            float y = screenY(new LatLng(lat, target.longitude));
            float x = screenX(new LatLng(target.latitude, lng));
            canvas.drawLine(0, y, getWidth(), y, paint);
            canvas.drawLine(x, 0, x, getHeight(), paint);
            if (map.mapText) {
                canvas.drawText(String.format("%.2f", lat), 4, y - 2, paint);
                canvas.drawText(String.format("%.2f", lng), x + 2, getHeight() - 4, paint);
            }
        }
    }

    /** A tap goes to the topmost marker under it, then to each marker-click listener in turn. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null || options.getIcon() == null) {
                continue;
            }
            Drawable image = options.getIcon().getDrawable(getContext());
            if (bounds(options.getPosition(), image, options.getAnchorU(), options.getAnchorV()).contains((int) event.getX(), (int) event.getY())) {
                for (AMap.OnMarkerClickListener listener : map.markerClickListeners) {
                    if (listener.onMarkerClick(marker)) {
                        break;
                    }
                }
                return true;
            }
        }
        return true;
    }
}
