package app.notes.listeners;

import android.content.Context;
import android.content.Intent;

/**
 * On confirm opens the meizu floating-window permission screen.
 */
public class MeizuPermissionCallback extends RomPermissionCallback {
    public MeizuPermissionCallback(FloatWindowManager manager, Context context) {
        super(manager, context, "meizu", new Intent("com.meizu.safe.security.SHOW_APPSEC")
                .setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
                .putExtra("packageName", context.getPackageName()));
    }
}
