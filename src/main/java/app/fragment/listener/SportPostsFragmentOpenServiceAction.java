package app.fragment.listener;

import com.lib.accessibility.fragment.SportPostsFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

/**
 * Confirm handler for the service dialog of SportPostsFragment; it only opens the accessibility
 * settings.
 */
public final class SportPostsFragmentOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final SportPostsFragment fragment;

    public SportPostsFragmentOpenServiceAction(SportPostsFragment sportPostsFragment) {
        this.fragment = sportPostsFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(this.fragment.activity);
    }
}
