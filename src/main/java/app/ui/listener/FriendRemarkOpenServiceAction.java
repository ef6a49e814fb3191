/*
 * Accessibility-prompt callback for FriendRemarkActivity. ServiceConfirmListener dismisses the
 * dialog first, then this calls WxToolUtils.openAccessibilitySettings with the activity's activity
 * field.
 */
package app.ui.listener;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;

public final class FriendRemarkOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final FriendRemarkActivity activity;

    public FriendRemarkOpenServiceAction(FriendRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(activity.activity);
    }
}
