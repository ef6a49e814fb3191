package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the hjq Toaster library's ToastUtils (not served by Maven Central): shows the text
 * as a plain android.widget.Toast, on the main thread, replacing the one still on screen.
 */
public class ToastUtils {
    public static Application application;
    public static Toast toast;

    public static void init(Application app) {
        application = app;
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
