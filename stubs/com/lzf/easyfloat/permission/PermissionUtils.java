// Stand-in for EasyFloat's PermissionUtils (EasyFloat is not served by Maven Central): the overlay
// ("display over other apps") permission check.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
