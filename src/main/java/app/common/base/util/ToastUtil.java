package app.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.core.base.config.AppConfig;
import app.support.util.MainThread;
import app.ui.widget.TextLoadingDialog;

import java.io.ByteArrayOutputStream;

/**
 * The app's small shared helpers: toasts, the screen set-up every activity calls, app info sent with
 * requests, and the key/value stores kept in SharedPreferences. Several names do one job; they are
 * the names the callers use.
 */
public class ToastUtil {
    /** Remote app config, written key by key by HttpRequester's config loader. */
    public static final String APP_CONFIG = "sp_app_config";

    public static Toast toast;
    public static TextLoadingDialog loadingDialog;

    // ---- toasts ----

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppConfig.context, text, duration);
        toast.show();
    }

    public static void showToast(CharSequence text) { show(text); }

    public static void showMessage(CharSequence text) { show(text); }

    public static void showText(CharSequence text) { show(text); }

    public static void showTip(CharSequence text) { show(text); }

    public static void showHint(CharSequence text) { show(text); }

    public static void showWarning(CharSequence text) { show(text); }

    public static void showError(CharSequence text) { show(text); }

    public static void showErrorToast(CharSequence text) { show(text); }

    public static void showSuccess(CharSequence text) { show(text); }

    public static void showDone(CharSequence text) { show(text); }

    public static void showLong(CharSequence text) { show(text, Toast.LENGTH_LONG); }

    public static void showLongToast(CharSequence text) { showLong(text); }

    // ---- loading dialog shown while a request runs ----

    public static void showLoading(Activity activity) {
        dismissLoading();
        loadingDialog = new TextLoadingDialog(activity);
        loadingDialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    public static void hideLoading() { dismissLoading(); }

    public static void dismissToast() { dismissLoading(); }

    // ---- screen set-up: white status bar with dark icons ----

    public static void setupActivity(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void init(Activity activity) { setupActivity(activity); }

    public static void initActivity(Activity activity) { setupActivity(activity); }

    public static void setup(Activity activity) { setupActivity(activity); }

    public static void setStatusBar(Activity activity) { setupActivity(activity); }

    public static void initStatusBar(Activity activity) { setupActivity(activity); }

    public static void setupStatusBar(Activity activity) { setupActivity(activity); }

    public static void initWindow(Activity activity) { setupActivity(activity); }

    public static void prepare(Activity activity) { setupActivity(activity); }

    // ---- app info ----

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppPackage(Context context) { return getPackageName(context); }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    public static String getAppShortName(Context context) { return getAppName(context); }

    /** Prefix of exported file names: the app name. */
    public static String getExportPrefix(Context context) { return getAppShortName(context); }

    /** Channel from the manifest meta-data UMENG_CHANNEL, "official" when none is set. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("UMENG_CHANNEL") != null) {
                return String.valueOf(meta.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.log(e.getMessage());
        }
        return "official";
    }

    public static String getPlatform(Context context) {
        return "android";
    }

    public static String getClientInfo(Context context) { return getPlatform(context); }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Backend URLs are absolute; they pass through unchanged. */
    public static String buildUrl(String url) {
        return url;
    }

    /** An 11-digit mobile number starting with 1; empty input is accepted. */
    public static boolean isValidPhone(String phone) {
        return TextUtils.isEmpty(phone) || phone.matches("1\\d{10}");
    }

    /** The image at path as JPEG bytes, scaled down until they fit in maxBytes; null if unreadable. */
    public static byte[] readThumbBytes(String path, int maxBytes) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        byte[] bytes;
        int quality = 90;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            if (bytes.length <= maxBytes || bitmap.getWidth() <= 8) {
                break;
            }
            if (quality > 30) {
                quality -= 20;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, Math.max(1, bitmap.getHeight() / 2), true);
            }
        }
        return bytes;
    }

    // ---- key/value stores: one SharedPreferences file per section ----

    public static SharedPreferences prefs(String section) {
        return AppConfig.context.getSharedPreferences(section, Context.MODE_PRIVATE);
    }

    /** A value of the remote app config ("" when the server did not send it). */
    public static String getConfig(String key) {
        return prefs(APP_CONFIG).getString(key, "");
    }

    public static String getConfigValue(String key) { return getConfig(key); }

    public static String getText(String key) { return getConfig(key); }

    public static String getString(String key) { return getConfig(key); }

    public static String obtainStringNotClearBySp(String key) { return getConfig(key); }

    public static String getConfigValue(String section, String key, String def) {
        return prefs(section).getString(key, def);
    }

    public static void putString(String section, String key, String value) {
        prefs(section).edit().putString(key, value).apply();
    }

    public static void putStringToSp(String section, String key, String value) { putString(section, key, value); }

    public static int getInt(String section, String key, int def) {
        return prefs(section).getInt(key, def);
    }

    public static void putInt(String section, String key, int value) {
        prefs(section).edit().putInt(key, value).apply();
    }

    public static void put(String section, String key, Integer value) { putInt(section, key, value); }
}
