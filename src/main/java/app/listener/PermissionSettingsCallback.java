/*
 * A single shared callback that, whenever a permission result arrives, opens this app's system
 * details settings page so the user can grant permissions there.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.permission.PermissionResultListener;
import app.util.TextHelper;
import com.taltazo.keyuanbao.app.MyApp;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;

/**
 * 跳转到应用设置的回调
 */
public final class PermissionSettingsCallback implements PermissionResultListener {

    public static final PermissionSettingsCallback INSTANCE = new PermissionSettingsCallback();

    @Override
    public final void onResult(Object o) {
        int index = CityCustomerActivity.DEFAULT_INDEX;
        // The URI is package: followed by the app's own package name, which selects that app's
        // settings page.
        Uri uri = Uri.parse(TextHelper.newBuilder("package:").append(MyApp.appContext.getPackageName()).toString());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.appContext.startActivity(intent);
    }

}
