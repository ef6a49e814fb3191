/*
 * Starts WeChat authorization from the login button. It registers the app with the SDK and
 * registers a WxReceiver for the app-refresh broadcast. It then sends an auth request with the
 * user-info scope and sets WxAuthCallback as the listener for the result.
 */
package app.login.listener;

import android.content.IntentFilter;
import android.view.View;
import androidx.core.content.ContextCompat;

import app.user.UserHelper;
import app.common.wechat.auth.WxApi;
import app.core.wechat.auth.WxReceiver;
import com.privevia.user.login.ui.LoginWXActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WxLoginClickListener implements View.OnClickListener {
    public final LoginWXActivity activity;

    public WxLoginClickListener(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到微信授权
        WxApi wxApi = WxApi.getInstance();
        wxApi.api.registerApp(UserHelper.cachedText);
        ContextCompat.registerReceiver(wxApi.context, new WxReceiver(wxApi),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.api.sendReq(req);
        // A new WxAuthCallback replaces any listener already set on this WxApi instance by an
        // earlier tap.
        wxApi.authListener = new WxAuthCallback(activity);
    }
}
