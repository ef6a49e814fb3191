/*
 * Overlay-permission callback for FriendRemarkActivity. Set as a FloatPermissionDialog callback,
 * confirming calls WxToolUtils.requestOverlayPermission with the activity's activity field before
 * the dialog is dismissed.
 */
package app.ui.listener;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;

public final class FriendRemarkOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final FriendRemarkActivity activity;

    public FriendRemarkOpenFloatAction(FriendRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity);
    }
}
