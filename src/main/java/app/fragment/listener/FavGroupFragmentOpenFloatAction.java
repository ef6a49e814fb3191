package app.fragment.listener;

import com.lib.accessibility.fragment.FavGroupFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

/**
 * Confirm handler for the float permission dialog of FavGroupFragment; it only requests overlay
 * permission for the fragment's activity.
 */
public final class FavGroupFragmentOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final FavGroupFragment fragment;

    public FavGroupFragmentOpenFloatAction(FavGroupFragment favGroupFragment) {
        this.fragment = favGroupFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(this.fragment.activity);
    }
}
