package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * Checklist row for READ_PHONE_STATE.
 */
public class PhoneStatePermissionCallback extends EntityPermissionCallback {
    public PhoneStatePermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        super(activity, entity);
    }
}
