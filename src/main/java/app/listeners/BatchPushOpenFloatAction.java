/*
 * Confirm handler for the float-permission dialog of the batch-push screen: confirming passes that
 * screen's activity field to WxToolUtils.requestOverlayPermission.
 */
package app.listeners;

import app.ui.dialog2.FloatPermissionDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.BatchPushMsgActivity;

public final class BatchPushOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback{

    public final BatchPushMsgActivity activity;

    public BatchPushOpenFloatAction(BatchPushMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen's activity field is read when the dialog confirms, not when this object is
     * created.
     */
    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity);
    }

}
