package app.fragment.listener;

import com.lib.accessibility.fragment.FavFriendFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

/**
 * Confirm handler for the float permission dialog of FavFriendFragment; it only requests overlay
 * permission for the fragment's activity.
 */
public final class FavFriendFragmentOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final FavFriendFragment fragment;

    public FavFriendFragmentOpenFloatAction(FavFriendFragment favFriendFragment) {
        this.fragment = favFriendFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(this.fragment.activity);
    }
}
