package app.fragment.listener;

import com.lib.accessibility.fragment.FavGroupFragment;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.ServiceDialog;

/**
 * Confirm handler for the service dialog of FavGroupFragment; it only opens the accessibility
 * settings.
 */
public final class FavGroupFragmentOpenServiceAction implements ServiceDialog.ServiceOpenCallback {
    public final FavGroupFragment fragment;

    public FavGroupFragmentOpenServiceAction(FavGroupFragment favGroupFragment) {
        this.fragment = favGroupFragment;
    }

    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(this.fragment.activity);
    }
}
