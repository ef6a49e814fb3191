/*
 * Handles a tap on the home screen's city customer entry. It records an analytics event, then
 * sends a user who is not logged in to the login screen and a logged-in user to
 * CityCustomerActivity.
 */
package app.home.listener;

import android.content.Context;
import android.view.View;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.user.UserHelper;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;
import app.contactsupport.AppHelper;

public class HomeCityCustomerClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeCityCustomerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 附近客源");
        final Context context = fragment.getContext();
        // reading a static field initializes the activity class
        int initMarker = CityCustomerActivity.DEFAULT_INDEX;
        // Both branches use the context fetched at click time, so the screen that opens depends
        // only on the login state at the moment of the tap.
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(context);
        } else {
            TextHelper.startActivityOf(context, CityCustomerActivity.class);
        }
    }
}
