package app.core.wechat.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.wechat.auth.WxApi;
import app.user.UserHelper;

/**
 * 微信刷新 app 时重新注册 app id
 */
public class WxReceiver extends BroadcastReceiver {

    public final WxApi wxApi;

    public WxReceiver(WxApi wxApi) {
        this.wxApi = wxApi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        wxApi.api.registerApp(UserHelper.cachedText);
    }
}
