package app.fragment.listener;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;

/**
 * Confirm handler for the float permission dialog of ZanCommentFragment; it only requests overlay
 * permission.
 */
public final class ZanCommentFragmentOpenFloatAction implements FloatPermissionDialog.FloatPermissionCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentFragmentOpenFloatAction(ZanCommentFragment zanCommentFragment) {
        this.fragment = zanCommentFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.requestOverlayPermission(this.fragment.activity);
    }
}
