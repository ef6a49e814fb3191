/*
 * Confirm handler for the service dialog of the picture-message screen: confirming passes that
 * screen's activity field to WxToolUtils.openAccessibilitySettings.
 */
package app.listeners;

import app.ui.dialog2.ServiceDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.PicMsgSendActivity;

public final class PicMsgOpenServiceAction implements ServiceDialog.ServiceOpenCallback{

    public final PicMsgSendActivity activity;

    public PicMsgOpenServiceAction(PicMsgSendActivity activity) {
        this.activity = activity;
    }



    /**
     * The screen's activity field is read at confirm time, not at construction.
     */
    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(activity.activity);
    }
}
