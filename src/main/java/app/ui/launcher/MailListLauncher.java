/*
 * Process-wide entry point for opening the contact-list add screen and the search screen.
 * getInstance creates the single instance on first use, checking null again inside a lock on the
 * class. launchMailList needs no activity, while launchSearch relies on searchCallback having been
 * set beforehand.
 */
package app.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.listener.SelectSearchListener;
import app.wxtools.AppContextHolder;
import app.support.util.JsonUtils;

import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.WxPlugActivity;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.lib.accessibility.base.BaseSwipeActivity;

import java.util.List;

public class MailListLauncher {
    public MailListCallback listener;
    public SearchCallback searchCallback;

    public interface MailListCallback {
        void onSelected(List<String> phones);
    }

    public interface SearchCallback {

    }

    public static MailListLauncher instance;

    public static MailListLauncher getInstance() {
        if (instance == null) {
            synchronized (MailListLauncher.class) {
                if (instance == null) {
                    instance = new MailListLauncher();
                }
            }
        }
        return instance;
    }

    public void launchMailList(List<String> phones) {
        // The activity is started from the application context. FLAG_ACTIVITY_NEW_TASK is set
        // because a non-activity context cannot start an activity without it.
        Intent intent = new Intent(AppContextHolder.appContext, MailListAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isResources", true);
        // Same extras as PhoneExtractClickListener: the phone list as JSON under "json", with
        // "isResources" set to true.
        bundle.putString("json", JsonUtils.toJson(phones));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        AppContextHolder.appContext.startActivity(intent);
    }

    public void launchSearch() {
        SearchCallback callback = searchCallback;
        if (callback != null) {
            // A null searchCallback makes this a no-op. A non-null callback that is not a
            // WxPlugActivity.SearchLauncher throws ClassCastException here.
            WxPlugActivity.SearchLauncher launcher = (WxPlugActivity.SearchLauncher) callback;
            BaseSwipeActivity activity = launcher.owner;
            Context context = activity.activity;
            // Stores a SelectSearchListener wrapping the launcher in SelectSearchActivity's static
            // callback field before starting that activity from the owner's activity context.
            SelectSearchActivity.callback = new SelectSearchListener(launcher);
            context.startActivity(new Intent(context, SelectSearchActivity.class));
        }
    }
}
