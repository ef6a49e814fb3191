package app.base.user.stats.event;

import app.core.base.config.AppConfig;

import com.umeng.analytics.MobclickAgent;

/**
 * Usage events, handed to the analytics agent under the event text itself. The six names are the
 * ones callers use for the same job.
 */
public class Analytics {
    public static void onEvent(String event) {
        MobclickAgent.onEvent(AppConfig.context, event);
    }

    public static void log(String event) { onEvent(event); }

    public static void track(String event) { onEvent(event); }

    public static void trackEvent(String event) { onEvent(event); }

    public static void logEvent(String event) { onEvent(event); }

    public static void report(String event) { onEvent(event); }
}
