package app.home.listener;

import android.content.Context;
import android.view.View;

import com.taltazo.keyuanbao.ui.autodial.AutoDialActivity;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.user.UserHelper;
import app.base.user.stats.event.Analytics;

public class IndexAutoDialClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexAutoDialClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 自动外呼");

        final Context context = fragment.getContext();
        // Like the other Index entries, logged-out users go to login: the auto-dialer keeps its tasks per user.
        if (!UserHelper.isLoggedIn()) {
            app.contactsupport.AppHelper.startLogin(context);
            return;
        }
        context.startActivity(new android.content.Intent(context, AutoDialActivity.class));
    }
}
