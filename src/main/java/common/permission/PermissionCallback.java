package common.permission;

/**
 * Result of a runtime permission request made through app.common.PermissionHelper.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
