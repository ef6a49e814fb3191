/*
 * Confirm handler for the float-permission dialog of the add-nearby screen: confirming passes that
 * screen's activity field to WxToolUtils.requestOverlayPermission.
 */
package app.listeners;

import app.ui.dialog2.FloatPermissionDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.AddNearbyActivity;

public final class AddNearbyOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback{

    public final AddNearbyActivity activity;

    public AddNearbyOpenFloatAction(AddNearbyActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen's activity field is read when confirm runs, not in the constructor.
     */
    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity);
    }

}
