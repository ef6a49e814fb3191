package app.fragment.listener;

import com.lib.accessibility.fragment.SportPostsFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

/**
 * Confirm handler for the float permission dialog of SportPostsFragment; it only requests overlay
 * permission for the fragment's activity.
 */
public final class SportPostsFragmentOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final SportPostsFragment fragment;

    public SportPostsFragmentOpenFloatAction(SportPostsFragment sportPostsFragment) {
        this.fragment = sportPostsFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(this.fragment.activity);
    }
}
