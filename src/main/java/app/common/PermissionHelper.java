package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.common.base.util.ToastUtil;
import com.privevia.assemble.permission.PermissionRequestActivity;
import common.permission.PermissionCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Runtime permissions (through the invisible PermissionRequestActivity, which reports to
 * {@link #callback}) and the small device helpers that live beside them.
 */
public class PermissionHelper {
    public static final String FILE_PROVIDER = "com.taltazo.keyuanbao.fileprovider";

    /** The callback of the request in progress; PermissionRequestActivity fires and clears it. */
    public static PermissionCallback callback;

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAllGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return isAllGranted(context, permissions);
    }

    /** Granted permissions answer at once; otherwise PermissionRequestActivity asks the user. */
    public static void requestPermissions(Context context, PermissionCallback permissionCallback, String... permissions) {
        if (isAllGranted(context, permissions)) {
            permissionCallback.onGranted();
            return;
        }
        callback = permissionCallback;
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra("EXTRA_PERMISSION", permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void requestPermission(Context context, PermissionCallback permissionCallback, String... permissions) {
        requestPermissions(context, permissionCallback, permissions);
    }

    public static void request(Context context, PermissionCallback permissionCallback, String... permissions) {
        requestPermissions(context, permissionCallback, permissions);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyText(Context context, String text) { copyToClipboard(context, text); }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) { return dpToPx(dp); }

    public static int toPx(float dp) { return dpToPx(dp); }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideInput(Activity activity) { hideSoftInput(activity); }

    public static void check(Activity activity) { hideSoftInput(activity); }

    /** Opens the file in an app that views its type (by extension). */
    public static void openFile(Context context, File file, String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase(Locale.ROOT));
        viewFile(context, file, type == null ? "*/*" : type);
    }

    public static void viewFile(Context context, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(context, file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开此文件的应用");
        }
    }

    public static void shareFile(Context context, File file, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享文件");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static Uri uriOf(Context context, File file) {
        return Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, FILE_PROVIDER, file) : Uri.fromFile(file);
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Device description sent with login and registration (JSON text). */
    public static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }

    public static String collectDeviceInfo(Context context) { return getDeviceInfo(context); }
}
