/*
 * Whenever a permission result arrives, sends the user to this app's details page in system
 * settings. The data argument is ignored, so the shared INSTANCE serves every caller.
 */
package app.home.listener;

import android.content.Intent;
import android.net.Uri;

import com.taltazo.keyuanbao.app.MyApp;

import app.permission.PermissionResultListener;

public final class AppSettingsPermissionListener implements PermissionResultListener {
    public AppSettingsPermissionListener() {
    }

    public static final AppSettingsPermissionListener INSTANCE = new AppSettingsPermissionListener();

    @Override
    public final void onResult(Object data) {
        // Uses the application context, which is why NEW_TASK is added before starting the
        // activity.
        Uri uri = Uri.parse("package:" + MyApp.appContext.getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.appContext.startActivity(intent);
    }
}
