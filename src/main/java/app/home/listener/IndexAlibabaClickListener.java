/*
 * Handles a tap on the index screen's AlibabaActivity entry. It records an analytics event, then
 * opens the login screen for a user who is not logged in, or AlibabaActivity for a logged-in user.
 */
package app.home.listener;

import android.content.Context;
import android.view.View;

import com.taltazo.keyuanbao.ui.AlibabaActivity;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.user.UserHelper;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;
import app.contactsupport.AppHelper;

public class IndexAlibabaClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexAlibabaClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 阿里巴巴数据");
        final Context context = fragment.getContext();
        // reading a static field initializes the activity class
        int initMarker = AlibabaActivity.NO_FLAGS;

        // The event is tracked before this check, so it is recorded even when the user is sent to
        // log in instead.
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(context);
        } else {
            TextHelper.startActivityOf(context, AlibabaActivity.class);
        }
    }
}
