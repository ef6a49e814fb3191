package app.notes.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * On confirm opens the 360 floating-window permission screen.
 */
public class QikuPermissionCallback extends RomPermissionCallback {
    public QikuPermissionCallback(FloatWindowManager manager, Context context) {
        super(manager, context, "360", new Intent().setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$OverlaySettingsActivity")));
    }
}
