/*
 * Confirm handler for the service dialog of the like-and-comment screen: confirming passes that
 * screen's activity field to WxToolUtils.openAccessibilitySettings.
 */
package app.listeners;

import app.ui.dialog2.ServiceDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.ZanCommentActivity;

public final class ZanCommentOpenServiceAction implements ServiceDialog.ServiceOpenCallback {

    public final ZanCommentActivity activity;

    public ZanCommentOpenServiceAction(ZanCommentActivity activity) {
        this.activity = activity;
    }



    /**
     * The screen's activity field is read at confirm time, not captured in the constructor.
     */
    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(activity.activity);
    }
}
