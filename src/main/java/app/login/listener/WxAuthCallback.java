/*
 * Receives the WeChat user info after authorization succeeds and uses it for a server login. It
 * shows the loading dialog, then posts the union id, nickname, sex, address, head image URL, app
 * details and encoded device info to the WeChat login endpoint. WxLoginCallback handles the reply
 * and dismisses the dialog.
 */
package app.login.listener;

import app.common.PermissionHelper;
import app.core.base.config.AppConfig;
import app.core.base.security.codec.DeviceInfoEncoder;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserCallbackB;
import app.user.net.UserTypeRefF;
import app.core.wechat.auth.WxAuthListener;
import com.privevia.user.login.ui.LoginWXActivity;
import com.privevia.wechatlib.wxlogin.WxBasicUserInfo;

public class WxAuthCallback implements WxAuthListener {
    public final LoginWXActivity activity;

    public WxAuthCallback(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthSuccess(WxBasicUserInfo wxBasicUserInfo) {
        // 日志打印登录信息
        LogUtils.debug(new StringBuilder("wxLogin:")
                .append(wxBasicUserInfo.toString())
                .toString());

        // 开始登陆
        activity.loadingDialog.show();
        UserApi userApi = new UserApi();
        WxLoginCallback callback = new WxLoginCallback(activity);
        // Unlike the other requests in this package, this one is built with the constructor rather
        // than HttpRequest.create. It takes a URL passed through ToastUtil.buildUrl and a second
        // argument of 2.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("https://userservice.example/user/loginByWx"), 2);
        String deviceInfo = PermissionHelper.getDeviceInfo(AppConfig.context);
        LogUtils.debug("deviceInfo:" + deviceInfo);
        // The device info is encoded with DeviceInfoEncoder before it is added, the same way
        // RegisterClickListener does it.
        String encodedDeviceInfo = DeviceInfoEncoder.encode(deviceInfo);
        request.addParam("wxunionid", wxBasicUserInfo.getUnionid());
        request.addParam("nickname", wxBasicUserInfo.getNickname());
        request.addParam("sex", wxBasicUserInfo.getSex());
        request.addParam("address", wxBasicUserInfo.getAddress());
        request.addParam("headimg", wxBasicUserInfo.getHeadimgurl());
        request.addParam("app_name", ToastUtil.getAppName(AppConfig.context));
        request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        request.addParam("channel", ToastUtil.getChannel(AppConfig.context));
        request.addParam("device_info", encodedDeviceInfo);
        request.build();
        userApi.request(request, new UserTypeRefF(userApi), new UserCallbackB(userApi, callback));
    }
}
