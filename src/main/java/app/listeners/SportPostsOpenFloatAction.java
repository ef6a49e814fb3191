/*
 * Confirm handler for the float-permission dialog of the sport-posts screen: confirming passes
 * that screen's activity field to WxToolUtils.requestOverlayPermission.
 */
package app.listeners;

import app.ui.dialog2.FloatPermissionDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.SportPostsActivity;

public final class SportPostsOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {

    public final SportPostsActivity activity;

    public SportPostsOpenFloatAction(SportPostsActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen's activity field is read when the dialog confirms, not when this handler is
     * constructed.
     */
    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(activity.activity);
    }


}
