/*
 * Confirm handler for the float-permission dialog of the picture-message screen: confirming passes
 * that screen's activity field to WxToolUtils.requestOverlayPermission.
 */
package app.listeners;

import app.ui.dialog2.FloatPermissionDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.PicMsgSendActivity;

public final class PicMsgOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final PicMsgSendActivity activity;


    public PicMsgOpenFloatAction(PicMsgSendActivity activity) {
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
