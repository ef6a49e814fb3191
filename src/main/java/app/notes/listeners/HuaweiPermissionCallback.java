package app.notes.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * On confirm opens the huawei floating-window permission screen.
 */
public class HuaweiPermissionCallback extends RomPermissionCallback {
    public HuaweiPermissionCallback(FloatWindowManager manager, Context context) {
        super(manager, context, "huawei", new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")));
    }
}
