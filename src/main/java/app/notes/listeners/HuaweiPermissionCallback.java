package app.notes.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * On confirm opens the huawei floating-window permission screen.
 */
public class HuaweiPermissionCallback implements FloatWindowManager.DialogListener {
    public final FloatWindowManager manager;
    public final Context context;

    public HuaweiPermissionCallback(FloatWindowManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            Log.e("FloatWindowManager", "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        manager.openSettings(context, intent);
    }
}
