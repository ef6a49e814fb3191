/*
 * Runs one-key phone-number login through the gateway auth SDK. startOneKeyLogin first looks for a
 * connected mobile network. If it finds one, it configures the PhoneNumberAuthHelper auth page and
 * requests a token, which is delivered to OneKeyTokenListener; otherwise it toasts and calls
 * startSmsLogin. The listener then calls loginWithToken on success or fallbackToOtherLogin on
 * failure. Those static methods and the callbacks read the context, loginListener and authHelper
 * stored here, so startOneKeyLogin must run first.
 */
package user.login.listener.onekey;

import app.common.PermissionHelper;
import app.core.base.config.AppConfig;
import app.core.base.security.codec.DeviceInfoEncoder;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import app.net.http.HttpRequest;
import app.user.net.UserCallback;
import app.user.net.UserTypeRefF;
import app.user.net.UserApi;

import com.taltazo.keyuanbao.R;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class OneKeyLoginManager {

    /**
     * Because this is static, each startOneKeyLogin call overwrites the value shared by all
     * instances; it starts as an empty string.
     */
    public static String authSdkInfo = "";

    public Context context;
    public LoginBaseActivity.LoginListener loginListener;
    /**
     * Passed to setPrivacyState as the checkbox's initial state; it stays false unless set before
     * startOneKeyLogin.
     */
    public boolean privacyChecked;
    /**
     * Stays null on the no-mobile-network path; OneKeyTokenListener null-checks it before calling
     * hideLoginLoading.
     */
    public PhoneNumberAuthHelper authHelper;
    public TokenResultListener authListener;

    public static OneKeyLoginManager instance;

    public void startOneKeyLogin(Context context, String authSdkInfo, LoginBaseActivity.LoginListener
            loginListener) {
        OneKeyLoginManager.authSdkInfo = authSdkInfo;

        this.context = context;
        this.loginListener = loginListener;
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Looks for any network of TYPE_MOBILE that is available and connected or connecting. For
        // example, a phone on Wi-Fi with mobile data off finds none; a null array also leaves
        // mobile false.
        NetworkInfo[] netInfos = conn.getAllNetworkInfo();
        boolean mobile = false;
        if (netInfos != null) {
            for (NetworkInfo net : netInfos) {
                if (net != null && net.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (net.isAvailable()) {
                        if (net.isConnectedOrConnecting()) {
                            mobile = true;
                            break;
                        }
                    }
                }
            }
        }

        if (mobile) {
            authListener = new OneKeyTokenListener(this);
            authHelper = PhoneNumberAuthHelper.getInstance(AppConfig.context, authListener);
            authHelper.getReporter().setLoggerEnable(true);
            authHelper.setAuthSDKInfo(authSdkInfo);
            authHelper = PhoneNumberAuthHelper.getInstance(this.context, authListener);
            // Earlier XML and view registrations are removed before the new layout is added.
            authHelper.removeAuthRegisterXmlConfig();
            authHelper.removeAuthRegisterViewConfig();

            int screenOrientation;
            // Only API 26 gets SCREEN_ORIENTATION_BEHIND; every other level, for example API 28,
            // gets sensor portrait.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            } else {
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }

            authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R
                    .layout.layout_one_key_login_auth_page, new AuthPageCallback(this)).build());
            AuthUIConfig config = new AuthUIConfig.Builder()
                    .setNavHidden(true)//隐藏授权页导航栏
                    .setLogoHidden(true)//隐藏授权页logo图标
                    .setSloganHidden(true)//隐藏授权页品牌强调区（也叫获取手机号区）
                    .setSwitchAccHidden(true)//隐藏授权页切换账号
                    .setPrivacyState(privacyChecked)//隐私条款是否默认勾选
                    .setCheckboxHidden(false)//隐藏授权页前的勾选框
                    .setLightColor(true)//授权页白天模式，黑夜模式可直接设置为false
                    .setStatusBarColor(Color.TRANSPARENT)//状态栏颜色
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)//状态栏预留黑边,编辑为白色沉浸式
                    .setWebNavTextSize(20)//协议页面导航栏标题
                    .setNumberSize(20)//手机号的字号
                    .setNumberColor(Color.BLACK)
                    .setVendorPrivacyPrefix("《")//第三方自定义协议名称前缀
                    .setVendorPrivacySuffix("》")//第三方自定义协议名称后缀
                    .setPageBackgroundPath("page_background_color")//背景图
                    .setLogoImgPath("mytel_app_launcher")//logo图片
                    .setLogBtnBackgroundPath("login_v2_button")//登录按钮背景
                    .setLogBtnHeight(45)
                    .setScreenOrientation(screenOrientation)
                    .create();
            authHelper.setAuthUIConfig(config);
            // Starts the token request; its result arrives at the OneKeyTokenListener passed to
            // getInstance above.
            authHelper.getLoginToken(this.context, 5000);
        } else {
            ToastUtil.showLong("没有打开移动网络，无法使用一键登录，自动帮您切换到了其他登录方式");
            // The same loginListener is passed on to startSmsLogin.
            LoginBaseActivity.startSmsLogin(this.context, this.loginListener, false, false,
                    true);
        }
    }

    /**
     * Reads context and loginListener set by startOneKeyLogin; before that call both are null.
     */
    public static void fallbackToOtherLogin(OneKeyLoginManager manager) {

        LoginBaseActivity.startSmsLogin(manager.context, manager.loginListener, false, false,
                true);
    }

    /**
     * Exchanges the SDK phone token for a login. Device info is collected, debug-logged as plain
     * text, encoded with DeviceInfoEncoder, and sent with the token, app package, name and
     * channel. OneKeyLoginCallback receives the reply and uses manager.authHelper.
     */
    public static void loginWithToken(OneKeyLoginManager manager, String phone_token) {
        UserApi api = new UserApi();
        OneKeyLoginCallback callback = new OneKeyLoginCallback(manager);
        HttpRequest request = HttpRequest.create("https://api.example/user/loginByOneKey");
        String deviceInfo = PermissionHelper.collectDeviceInfo(AppConfig.context);
        LogUtils.debug("deviceInfo:" + deviceInfo);
        String encodeDeviceInfo = DeviceInfoEncoder.encode(deviceInfo);
        request.addParam("phone_token", phone_token);
        request.addParam("app_package", ToastUtil.getAppPackage(AppConfig.context));
        request.addParam("app_name", ToastUtil.getAppName(AppConfig.context));
        request.addParam("channel", ToastUtil.getChannel(AppConfig.context));
        request.addParam("device_info", encodeDeviceInfo);
        request.build();
        api.request(request, new UserTypeRefF(api), new UserCallback(api, callback));
    }
}
