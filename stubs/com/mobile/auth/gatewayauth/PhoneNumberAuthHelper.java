/*
 * Stand-in for the one-key (carrier number) login SDK's PhoneNumberAuthHelper. The SDK is not on
 * Maven Central, and the real one gets its login token from the mobile carrier's gateway over the
 * SIM's data connection, which this host does not have. This stand-in keeps what the app configures
 * and answers every token request the way the SDK does without a usable SIM: onTokenFailed with
 * code 600008, posted on the main thread. The app then falls back to SMS login.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static PhoneNumberAuthHelper instance;

    public TokenResultListener listener;
    public final PnsReporter reporter = new PnsReporter();
    public String authSDKInfo;
    public AuthUIConfig uiConfig;
    public final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** The app registers no custom views by code, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启，无法使用本机号码一键登录\"}");
                }
            }
        });
    }

    /** No authorization page or loading view is ever shown by this stand-in. */
    public void hideLoginLoading() {
    }

    /** No authorization page is ever shown by this stand-in. */
    public void quitLoginPage() {
    }
}
