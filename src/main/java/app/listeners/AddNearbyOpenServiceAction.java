/*
 * Confirm handler for the service dialog of the add-nearby screen: confirming passes that screen's
 * activity field to WxToolUtils.openAccessibilitySettings.
 */
package app.listeners;

import app.ui.dialog2.ServiceDialog;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.AddNearbyActivity;

public final class AddNearbyOpenServiceAction implements ServiceDialog.ServiceOpenCallback {

    public final AddNearbyActivity activity;

    public AddNearbyOpenServiceAction(AddNearbyActivity activity) {
        this.activity = activity;
    }



    /**
     * The screen's activity field is looked up at confirm time, not at construction.
     */
    @Override
    public final void confirm() {
        WxToolUtils.openAccessibilitySettings(activity.activity);
    }
}
