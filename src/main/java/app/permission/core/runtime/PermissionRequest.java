package app.permission.core.runtime;

/**
 * A runtime permission request, ready to be started.
 */
public interface PermissionRequest {
    void start();
}
