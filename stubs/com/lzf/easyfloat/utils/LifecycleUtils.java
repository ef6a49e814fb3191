// Stand-in for EasyFloat's LifecycleUtils (EasyFloat is not served by Maven Central): keeps the
// activity last resumed, so floats built from a non-activity context can use it.
package com.lzf.easyfloat.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class LifecycleUtils {
    /** The activity last resumed; null until setLifecycleCallbacks has run and an activity resumed. */
    public static WeakReference<Activity> activityWr;
    private static boolean registered;

    public static synchronized void setLifecycleCallbacks(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                activityWr = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Activity getTopActivity() {
        return activityWr == null ? null : activityWr.get();
    }
}
