package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * Checklist row for READ/WRITE_EXTERNAL_STORAGE.
 */
public class StoragePermissionCallback extends EntityPermissionCallback {
    public StoragePermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        super(activity, entity);
    }
}
