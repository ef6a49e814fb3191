package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK entry point: the Weibo SDK is not served and its share needs the
 * Weibo app, a host that is not here. install only keeps the app's AuthInfo.
 */
public class WbSdk {
    public static AuthInfo authInfo;

    public static void install(Context context, AuthInfo authInfo) {
        WbSdk.authInfo = authInfo;
    }
}
