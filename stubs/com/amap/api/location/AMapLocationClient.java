package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client: the real SDK positions through Android-only native code
 * and AMap's servers, neither of which can run here. This client reports the position held in
 * {@link #position}, the one setting for where "the device" is: it is read at start from the
 * system properties amap.lat, amap.lng, amap.province, amap.city, amap.district, amap.citycode,
 * amap.adcode and amap.address (default: a point in Hangzhou), and a test may replace it.
 * Between startLocation and stopLocation a fix is delivered on the main thread at once and then
 * once every interval of the options.
 */
public class AMapLocationClient {

    public static AMapLocation position = fromSettings();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = new AMapLocation(position);
            fix.setTime(System.currentTimeMillis());
            if (!option.isNeedAddress()) {
                fix.setProvince("");
                fix.setCity("");
                fix.setDistrict("");
                fix.setAddress("");
            }
            handler.postDelayed(this, option.getInterval());
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    private static AMapLocation fromSettings() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "30.274150")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "120.155150")));
        location.setAccuracy(30.0F);
        location.setProvince(System.getProperty("amap.province", "浙江省"));
        location.setCity(System.getProperty("amap.city", "杭州市"));
        location.setDistrict(System.getProperty("amap.district", "西湖区"));
        location.setCityCode(System.getProperty("amap.citycode", "0571"));
        location.setAdCode(System.getProperty("amap.adcode", "330106"));
        location.setAddress(System.getProperty("amap.address", "浙江省杭州市西湖区文三路"));
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
