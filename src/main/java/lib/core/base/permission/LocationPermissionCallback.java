package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * Checklist row for ACCESS_FINE_LOCATION.
 */
public class LocationPermissionCallback extends EntityPermissionCallback {
    public LocationPermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        super(activity, entity);
    }
}
