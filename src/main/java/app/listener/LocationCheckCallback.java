/*
 * Runs after the location permission check for the city customer screen. If location services are
 * on, it starts collecting for the keyword. If they are off, it opens the system location settings
 * instead.
 */
package app.listener;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import app.contactsupport.LocationUtils;
import app.permission.PermissionResultListener;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 地理位置权限检测的回调
 */
public final class LocationCheckCallback implements PermissionResultListener {

    public final CityCustomerActivity activity;
    public final String keyword;

    @Override
    public final void onResult(Object o) {
        List<String> permissions = (List<String>) o;
        if (LocationUtils.isLocationEnabled(activity)) {
            // A null or empty keyword only shows a toast, so collecting never starts without a
            // keyword.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("关键字不能为空");
            } else {
                activity.startCollecting(keyword);
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK starts the system settings screen as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public LocationCheckCallback(CityCustomerActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

}
