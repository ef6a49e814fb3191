package app.contactsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.business.core.call.PhoneCallSelectHandler;
import app.common.base.util.ToastUtil;
import app.core.base.config.AppConfig;
import app.main.core.util.TimeUtil;
import app.support.util.MainThread;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.feedback.FeedbackActivity;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide shortcuts used by the screens: login and feedback screens, dialing, the support
 * contact (from the remote app config), the 防封号 account, download paths, the current location
 * and "now" as text.
 */
public class AppHelper {
    /** Last position found by locateThen. */
    public static AMapLocation currentLocation;

    public static void startLogin(Context context) {
        LoginBaseActivity.startLogin(context, null, true, true, true);
    }

    public static void toLogin(Context context) { startLogin(context); }

    public static void openFeedback(Context context) {
        start(context, FeedbackActivity.class);
    }

    public static void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Bottom sheet of the numbers in phones (separated by ";"); a tap dials the number. */
    public static void showPhoneCallDialog(Activity activity, String phones) {
        List<String> numbers = new ArrayList<>();
        if (phones != null) {
            for (String phone : phones.split(";")) {
                if (!TextUtils.isEmpty(phone.trim())) {
                    numbers.add(phone.trim());
                }
            }
        }
        if (numbers.isEmpty()) {
            ToastUtil.show("暂无联系电话");
            return;
        }
        PhoneCallSelectDialog dialog = new PhoneCallSelectDialog(activity);
        dialog.phoneNumbers = numbers;
        dialog.listener = new PhoneCallSelectHandler(activity);
        dialog.show();
    }

    /** Opens the dialer with the number filled in. */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dial(Activity activity, String phone) { dialPhone(activity, phone); }

    public static void loadImage(Context context, String url, ImageView imageView) {
        ImageUtil.getInstance().loadImage(context, url, imageView);
    }

    /** Support phone and WeChat id, sent by the server in the app config. */
    public static String getContactPhone() {
        return ToastUtil.getConfig("kefu_phone");
    }

    public static String getContactWechat() {
        return ToastUtil.getConfig("kefu_wechat");
    }

    /** True when this build's channel is the one the app config names as special_channel. */
    public static boolean isSpecialChannel() {
        String special = ToastUtil.getConfig("special_channel");
        return !TextUtils.isEmpty(special) && special.equals(ToastUtil.getChannel(AppConfig.context));
    }

    /** The bound 防封号 account (user_config/ffh_account), "" when none is bound. */
    public static String getFfhAccount() {
        return ToastUtil.getConfigValue("user_config", "ffh_account", "");
    }

    /** Where a downloaded file of this name is kept. */
    public static String getDownloadFilePath(String fileName) {
        File dir = AppConfig.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(AppConfig.context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** Finds the position once, keeps it in currentLocation, then runs task on the main thread. */
    public static void locateThen(final Runnable task) {
        final AMapLocationClient client = new AMapLocationClient(AppConfig.context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.stopLocation();
                client.onDestroy();
                currentLocation = location;
                task.run();
            }
        });
        client.startLocation();
    }

    /** Queues the task on the main thread. */
    public static void register(Runnable task) {
        MainThread.post(task);
    }

    public static void showSearchCount(TextView view, int count) {
        view.setText("共" + count + "条");
    }

    public static void setTotalNum(TextView view, int count) { showSearchCount(view, count); }

    public static String getCurrentDateTime() {
        return TimeUtil.currentTime();
    }

    public static String getCurrentTime() { return getCurrentDateTime(); }

    public static String currentTime() { return getCurrentDateTime(); }

    public static String getCurrentDate() {
        return TimeUtil.format("yyyy-MM-dd");
    }
}
