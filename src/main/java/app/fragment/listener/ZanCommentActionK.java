package app.fragment.listener;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

/**
 * Confirm handler for the service dialog of ZanCommentFragment; it only opens the accessibility
 * settings.
 */
public final class ZanCommentActionK implements ServiceDialog.ServiceOpenCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentActionK(ZanCommentFragment zanCommentFragment) {
        this.fragment = zanCommentFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(this.fragment.activity);
    }
}
