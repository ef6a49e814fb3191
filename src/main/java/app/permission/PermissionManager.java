package app.permission;

import android.app.Activity;

import app.permission.core.runtime.PermissionRequestBuilder;

/**
 * Entry point of a runtime permission request: PermissionManager.with(activity).build().request(...).
 */
public class PermissionManager {
    public static PermissionRequestBuilder with(Activity activity) {
        return new PermissionRequestBuilder(activity);
    }
}
