/*
 * Accessibility-prompt callback for WxReadyAddActivity. ServiceConfirmListener dismisses the
 * dialog first, then this calls WxToolUtils.openAccessibilitySettings with the activity's activity
 * field.
 */
package app.ui.listener;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;

public final class WxReadyOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final WxReadyAddActivity activity;

    public WxReadyOpenServiceAction(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(activity.activity);
    }
}
