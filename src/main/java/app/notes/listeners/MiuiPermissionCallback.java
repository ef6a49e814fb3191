package app.notes.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * On confirm opens the miui floating-window permission screen.
 */
public class MiuiPermissionCallback implements FloatWindowManager.DialogListener {
    public final FloatWindowManager manager;
    public final Context context;

    public MiuiPermissionCallback(FloatWindowManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            Log.e("FloatWindowManager", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
            return;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        manager.openSettings(context, intent);
    }
}
