package app.fragment.listener;

import com.lib.accessibility.fragment.FavFriendFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

/**
 * Confirm handler for the service dialog of FavFriendFragment; it only opens the accessibility
 * settings.
 */
public final class FavFriendFragmentOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final FavFriendFragment fragment;

    public FavFriendFragmentOpenServiceAction(FavFriendFragment favFriendFragment) {
        this.fragment = favFriendFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(this.fragment.activity);
    }
}
