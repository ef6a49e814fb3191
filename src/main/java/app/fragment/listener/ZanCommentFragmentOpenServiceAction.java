package app.fragment.listener;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

/**
 * Confirm handler for the service dialog of ZanCommentFragment; it only opens the accessibility
 * settings.
 */
public final class ZanCommentFragmentOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentFragmentOpenServiceAction(ZanCommentFragment zanCommentFragment) {
        this.fragment = zanCommentFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(this.fragment.activity);
    }
}
