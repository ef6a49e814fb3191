package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * Checklist row for READ_CONTACTS and WRITE_CONTACTS.
 */
public class ContactPermissionCallback extends EntityPermissionCallback {
    public ContactPermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        super(activity, entity);
    }
}
