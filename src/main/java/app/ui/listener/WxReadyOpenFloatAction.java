/*
 * Overlay-permission callback for WxReadyAddActivity. Set on a FloatPermissionDialog, confirming
 * calls WxToolUtils.requestOverlayPermission with the activity's activity field before the dialog
 * is dismissed.
 */
package app.ui.listener;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;

public final class WxReadyOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final WxReadyAddActivity activity;

    public WxReadyOpenFloatAction(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity);
    }
}
