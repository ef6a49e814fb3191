package app.notes.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

/**
 * On confirm opens Android's "display over other apps" screen for this app (API 23 and above).
 */
public class OverlayPermissionCallback implements FloatWindowManager.DialogListener {
    public final FloatWindowManager manager;
    public final Context context;

    public OverlayPermissionCallback(FloatWindowManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            Log.d("FloatWindowManager", "user manually refuse OVERLAY_PERMISSION");
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        manager.openSettings(context, intent);
    }
}
