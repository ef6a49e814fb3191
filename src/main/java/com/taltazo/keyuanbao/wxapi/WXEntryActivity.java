/*
 * Completes a WeChat login. When a successful auth response arrives, onResp builds the token URL
 * from the app id, secret and returned code, and hands it to HttpRequester with the static
 * tokenHandler and message code 1. The activity closes at once. The reply reaches TokenHandler
 * later, which reads the JSON under "result", keeps the four token fields and passes them to
 * WxApi.saveToken. tokenHandler is static and shared, and each onCreate replaces it.
 */
package com.taltazo.keyuanbao.wxapi;

import app.share.config.WxConfig;
import app.common.wechat.auth.WxApi;
import app.share.wechat.net.HttpRequester;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

//微信登录
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The handler survives after finish because it is static, and every onCreate replaces it.
     */
    public static TokenHandler tokenHandler;
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WxConfig.appId, false);
        tokenHandler = new TokenHandler(this);
        // Exceptions from handling the launch intent are printed and swallowed. onNewIntent has no
        // such guard.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means a later getIntent returns this one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 登录授权的回调; a cancelled or refused login asks for no token
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast holds because the type check above has confirmed a SendAuth response.
            String code = ((SendAuth.Resp) resp).code;
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
            // Fills the three placeholders in order: app id, app secret, then the one-time code.
            String getTokenUrl = String.format(url,
                    WxConfig.appId,
                    WxConfig.appSecret,
                    code);
            // The 1 is the message code that handleMessage expects in its only case.
            HttpRequester.request(tokenHandler, getTokenUrl, 1);
        }
        // Runs for every response, so the activity closes without waiting for the token reply.
        finish();
    }

    public static class TokenHandler extends Handler {
        public String openId;
        public String accessToken;
        public String refreshToken;
        public String scope;

        public TokenHandler(WXEntryActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 1, the token reply, is handled, and other codes are ignored.
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    try {
                        // getString throws JSONException if any of the four keys is missing, for
                        // example in an error body. saveToken is then skipped, while fields read
                        // before the missing key keep their new values.
                        JSONObject jo = new JSONObject(bundle.getString("result"));
                        openId = jo.getString("openid");
                        accessToken = jo.getString("access_token");
                        refreshToken = jo.getString("refresh_token");
                        scope = jo.getString("scope");
                        WxApi.getInstance().saveToken(openId, accessToken, refreshToken, scope);
                    } catch (JSONException e) {
                        TokenHandler handler = WXEntryActivity.tokenHandler;
                        Log.e("MicroMsg.WXEntryActivity", e.getMessage());
                    }
                    break;
            }
        }
    }
}
