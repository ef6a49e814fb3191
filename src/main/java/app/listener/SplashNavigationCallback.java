/*
 * Leaves the splash screen after a permission request. In both cases it waits 1.5 seconds on a
 * Handler, then starts MainActivity and finishes the splash. On grant it first calls TManager's
 * requestContactPermission.
 */
package app.listener;

import android.os.Handler;

import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.SplashActivity;
import com.privevia.user.util.TManager;

import common.permission.PermissionCallback;

public class SplashNavigationCallback implements PermissionCallback {

    public final SplashActivity activity;

    public SplashNavigationCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        // new Handler() uses the calling thread's Looper, so this callback must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(activity);
                activity.finish();
            }
        }, 1500L);
    }

    @Override
    public void onGranted() {
        TManager.getInstance().requestContactPermission(activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(activity);
                activity.finish();
            }
        }, 1500L);
    }
}
