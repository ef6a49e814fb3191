/*
 * Confirm handler for the float-permission dialog of the add-group screen: confirming passes that
 * screen's activity field to WxToolUtils.requestOverlayPermission.
 */
package app.listeners;

import app.ui.dialog2.FloatPermissionDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.AddGroupActivity;

public final class AddGroupOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback{

    public final AddGroupActivity activity;

    public AddGroupOpenFloatAction(AddGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen's activity field is read when the dialog confirms, not when this handler is
     * built.
     */
    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity);
    }

}
