/*
 * Permission callback that starts AMap location updates on the holder's shared client once
 * permission is granted. It attaches the listener, applies a high-accuracy option set (one-second
 * interval, addresses, no mock locations, no cache) and then starts the client. On denial it only
 * shows a toast and never touches the client.
 */
package app.location;

import common.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

import android.content.Context;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationStarter implements PermissionCallback{

    public final LocationClientHolder locationClient;
    public final AMapLocationListener listener;
    public final Context context;

    public LocationStarter(LocationClientHolder locationClient, Context context, AMapLocationListener listener) {
        this.locationClient = locationClient;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        // The listener is attached before startLocation, so results have a receiver from the first
        // update on.
        locationClient.client.setLocationListener(listener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        /*
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位的时间间隔，单位毫秒
        option.setInterval(1000);
        //设置返回结果包含地址信息
        option.setNeedAddress(true);
        //设置不允许模拟位置
        option.setMockEnable(false);
        //设置定位请求超时时间，单位毫秒
        option.setHttpTimeOut(30000);
        //关闭缓存机制
        option.setLocationCacheEnable(false);
        // The options go onto the client before startLocation, so the first request already uses
        // these settings.
        locationClient.client.setLocationOption(option);

        locationClient.client.startLocation();
    }

    @Override
    public void onDenied() {
        ToastUtil.showToast("权限被拒绝，无法获取位置");
    }
}
