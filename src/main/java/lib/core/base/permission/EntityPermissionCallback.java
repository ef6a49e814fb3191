package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

import common.permission.PermissionCallback;

/**
 * Result of one row's runtime request on the permission checklist: the row's stored state becomes
 * the answer and the list is redrawn. The per-permission callbacks only name the row.
 */
public class EntityPermissionCallback implements PermissionCallback {
    public final PermissionOpenDialogActivity activity;
    public final PermissionOpenDialogActivity.PermissionEntity entity;

    public EntityPermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onGranted() {
        entity.setPermissionOpened(true);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDenied() {
        entity.setPermissionOpened(false);
        activity.adapter.notifyDataSetChanged();
    }
}
