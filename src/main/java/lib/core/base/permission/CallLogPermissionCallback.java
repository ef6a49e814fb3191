package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * Checklist row for READ_CALL_LOG and WRITE_CALL_LOG.
 */
public class CallLogPermissionCallback extends EntityPermissionCallback {
    public CallLogPermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        super(activity, entity);
    }
}
