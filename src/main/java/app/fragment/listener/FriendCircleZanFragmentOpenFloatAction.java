package app.fragment.listener;

import com.lib.accessibility.fragment.FriendCircleZanFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

/**
 * Confirm handler for the float permission dialog of FriendCircleZanFragment; it only requests
 * overlay permission for the fragment's activity.
 */
public final class FriendCircleZanFragmentOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final FriendCircleZanFragment fragment;

    public FriendCircleZanFragmentOpenFloatAction(FriendCircleZanFragment friendCircleZanFragment) {
        this.fragment = friendCircleZanFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(this.fragment.activity);
    }
}
