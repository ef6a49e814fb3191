package app.common.wechat.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.core.base.config.AppConfig;
import app.core.wechat.auth.WxAuthListener;
import app.share.config.WxConfig;
import app.share.wechat.net.HttpRequester;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privevia.wechatlib.wxlogin.WxBasicUserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login state: the API used to send the auth request, the listener waiting for the result,
 * and the token WXEntryActivity obtains for the auth code. Saving the token fetches the user's
 * profile (sns/userinfo) and hands it to the listener.
 */
public class WxApi {

    public static WxApi instance;

    public final Context context;
    public final IWXAPI api;
    public WxAuthListener authListener;

    public String openId;
    public String accessToken;
    public String refreshToken;
    public String scope;

    public static synchronized WxApi getInstance() {
        if (instance == null) {
            instance = new WxApi(AppConfig.context);
        }
        return instance;
    }

    public WxApi(Context context) {
        this.context = context;
        this.api = WXAPIFactory.createWXAPI(context, WxConfig.appId, true);
    }

    public void saveToken(String openId, String accessToken, String refreshToken, String scope) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId);
        HttpRequester.request(new UserInfoHandler(this), url, 1);
    }

    /** Receives the sns/userinfo body on the main thread. */
    public static class UserInfoHandler extends Handler {
        public final WxApi wxApi;

        public UserInfoHandler(WxApi wxApi) {
            super(Looper.getMainLooper());
            this.wxApi = wxApi;
        }

        @Override
        public void handleMessage(Message msg) {
            String result = msg.getData().getString("result");
            try {
                JSONObject json = JSON.parseObject(result);
                if (json == null || json.containsKey("errcode")) {
                    Log.e("WxApi", "userinfo failed: " + result);
                    return;
                }
                WxBasicUserInfo userInfo = json.toJavaObject(WxBasicUserInfo.class);
                if (wxApi.authListener != null) {
                    wxApi.authListener.onAuthSuccess(userInfo);
                }
            } catch (RuntimeException e) {
                Log.e("WxApi", "userinfo unreadable: " + result, e);
            }
        }
    }
}
