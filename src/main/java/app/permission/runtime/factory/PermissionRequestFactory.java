package app.permission.runtime.factory;

import app.permission.core.runtime.PermissionRequest;

/**
 * Makes the request for a set of permissions.
 */
public interface PermissionRequestFactory {
    PermissionRequest request(String... permissions);
}
