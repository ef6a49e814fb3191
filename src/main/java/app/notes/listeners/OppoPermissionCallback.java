package app.notes.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * On confirm opens the oppo floating-window permission screen.
 */
public class OppoPermissionCallback implements FloatWindowManager.DialogListener {
    public final FloatWindowManager manager;
    public final Context context;

    public OppoPermissionCallback(FloatWindowManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            Log.e("FloatWindowManager", "ROM:oppo, user manually refuse OVERLAY_PERMISSION");
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        manager.openSettings(context, intent);
    }
}
