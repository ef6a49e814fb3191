package com.privevia.user.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for the contacts permissions the app still lacks.
 */
public class TManager {
    private static final TManager INSTANCE = new TManager();

    public static TManager getInstance() {
        return INSTANCE;
    }

    public void requestContactPermission(Activity activity) {
        String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, 0);
                return;
            }
        }
    }
}
