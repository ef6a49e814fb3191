package app.notes.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * On confirm opens the oppo floating-window permission screen.
 */
public class OppoPermissionCallback extends RomPermissionCallback {
    public OppoPermissionCallback(FloatWindowManager manager, Context context) {
        super(manager, context, "oppo", new Intent().setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity")));
    }
}
