package app.notes.listeners;

import android.content.Context;
import android.content.Intent;

/**
 * On confirm opens the miui floating-window permission screen.
 */
public class MiuiPermissionCallback extends RomPermissionCallback {
    public MiuiPermissionCallback(FloatWindowManager manager, Context context) {
        super(manager, context, "miui", new Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                .putExtra("extra_pkgname", context.getPackageName()));
    }
}
