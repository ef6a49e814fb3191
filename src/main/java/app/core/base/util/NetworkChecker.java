package app.core.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.base.config.AppConfig;

/**
 * Network state and the double-tap guard used by the submit buttons.
 */
public class NetworkChecker {
    public static final long FAST_CLICK_MS = 1000;
    public static long lastClickTime;

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when called again within a second of the previous click. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
