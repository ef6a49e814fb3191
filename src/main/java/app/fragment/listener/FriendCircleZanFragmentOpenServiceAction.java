package app.fragment.listener;

import com.lib.accessibility.fragment.FriendCircleZanFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

/**
 * Confirm handler for the service dialog of FriendCircleZanFragment; it only opens the
 * accessibility settings page from the fragment's activity.
 */
public final class FriendCircleZanFragmentOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final FriendCircleZanFragment fragment;

    public FriendCircleZanFragmentOpenServiceAction(FriendCircleZanFragment friendCircleZanFragment) {
        this.fragment = friendCircleZanFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(this.fragment.activity);
    }
}
