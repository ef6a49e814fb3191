package app.notes.listeners;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.taltazo.keyuanbao.flow.AddNotesFloatView;

/**
 * Holds the call-notes window shown over other apps after a call (CallStateListener adds it) and
 * asks for the overlay permission it needs: a confirm dialog, then the ROM's own permission screen.
 */
public class FloatWindowManager {
    public static FloatWindowManager instance;

    /** True while no notes window is attached. */
    public boolean isHidden = true;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public AddNotesFloatView floatView;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /** Removes the notes window, if one is attached. */
    public void hide() {
        if (isHidden) {
            return;
        }
        isHidden = true;
        if (windowManager != null && floatView != null) {
            windowManager.removeViewImmediate(floatView);
        }
        floatView = null;
    }

    /** Meizu keeps the overlay grant in app-op 24 (draw over other apps); 0 means allowed. */
    public boolean checkMeizuPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Object mode = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class)
                    .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
            return Integer.valueOf(0).equals(mode);
        } catch (Exception e) {
            Log.e("MeizuUtils", Log.getStackTraceString(e));
            return false;
        }
    }

    /** Asks the user whether to open the permission screen; the answer goes to listener. */
    public void requestPermission(Context context, DialogListener listener) {
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle("")
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setPositiveButton("现在去开启", new PositiveDialogListener(this, listener))
                .setNegativeButton("暂不开启", new NegativeDialogListener(this, listener))
                .create()
                .show();
    }

    /** Opens a ROM permission screen; when the ROM has no such screen, the app's details settings. */
    public void openSettings(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e("FloatWindowManager", Log.getStackTraceString(e));
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    public interface DialogListener {
        void onResult(boolean confirm);
    }
}
