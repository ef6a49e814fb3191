// Stand-in for EasyFloat's FloatingWindowHelper (EasyFloat is not served by Maven Central): adds
// one float's view to the WindowManager (inside the activity's window for CURRENT_ACTIVITY, as an
// overlay otherwise) and removes it again.
package com.lzf.easyfloat.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.utils.LifecycleUtils;

public class FloatingWindowHelper {
    public final Context context;
    public final FloatConfig config;
    public WindowManager windowManager;

    public FloatingWindowHelper(Context context, FloatConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Adds the float's view; false (reported to the config's callbacks) when the window manager refuses it. */
    public boolean createWindow() {
        try {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                params.token = getToken();
            } else {
                params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.width = config.getWidthMatch() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = config.getHeightMatch() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = config.getGravity();
            params.x = config.getOffsetPair().getFirst();
            params.y = config.getOffsetPair().getSecond();
            View view = config.getLayoutView();
            if (view == null) {
                view = LayoutInflater.from(context).inflate(config.getLayoutId(), null);
                config.setLayoutView(view);
            }
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, params);
            if (config.getInvokeView() != null) {
                config.getInvokeView().invoke(view);
            }
            if (config.getCallbacks() != null) {
                config.getCallbacks().createdResult(true, null, view);
            }
            return true;
        } catch (Exception e) {
            if (config.getCallbacks() != null) {
                config.getCallbacks().createdResult(false, String.valueOf(e), null);
            }
            return false;
        }
    }

    public void remove() {
        if (windowManager != null && config.getLayoutView() != null) {
            windowManager.removeViewImmediate(config.getLayoutView());
        }
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : LifecycleUtils.getTopActivity();
    }

    /** The activity window's token a CURRENT_ACTIVITY float attaches to; null before that window is attached. */
    public IBinder getToken() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow().getDecorView().getWindowToken();
    }
}
