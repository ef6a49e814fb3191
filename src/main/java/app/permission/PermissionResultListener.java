package app.permission;

/**
 * Result of a runtime permission request made through {@link app.permission.core.runtime.PermissionRequestImpl}:
 * called with the list of the permissions asked for when all are granted, or with the list of those
 * still refused when the user denies.
 */
public interface PermissionResultListener {
    void onResult(Object permissions);
}
