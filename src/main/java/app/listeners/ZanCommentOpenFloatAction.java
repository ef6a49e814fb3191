/*
 * Confirm handler for the float-permission dialog of the like-and-comment screen: confirming
 * passes that screen's activity field to WxToolUtils.requestOverlayPermission.
 */
package app.listeners;

import app.ui.dialog2.FloatPermissionDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.ZanCommentActivity;

public final class ZanCommentOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback{

    public final ZanCommentActivity activity;

    public ZanCommentOpenFloatAction(ZanCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen's activity field is read when the dialog confirms, not when this handler is
     * constructed.
     */
    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity );
    }

}
