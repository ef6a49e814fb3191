package app.notes.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * On confirm opens the meizu floating-window permission screen.
 */
public class MeizuPermissionCallback implements FloatWindowManager.DialogListener {
    public final FloatWindowManager manager;
    public final Context context;

    public MeizuPermissionCallback(FloatWindowManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            Log.e("FloatWindowManager", "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
            return;
        }
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        manager.openSettings(context, intent);
    }
}
