package app.core.wechat.auth;

import com.privevia.wechatlib.wxlogin.WxBasicUserInfo;

/**
 * 微信授权完成后，拿到微信用户信息的回调
 */
public interface WxAuthListener {
    void onAuthSuccess(WxBasicUserInfo userInfo);
}
