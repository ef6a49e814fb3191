/*
 * Submits an SMS code login. It requires a non-empty phone and code, then shows the loading dialog
 * and sends the phone, code, app package, app name, channel and an encoded device info string.
 * Unlike password login, the phone format is not checked here. The reply is parsed by UserTypeRefD
 * and passed through UserCallbackD to SmsLoginCallback.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.common.PermissionHelper;
import app.core.base.config.AppConfig;
import app.core.base.security.codec.DeviceInfoEncoder;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserCallbackD;
import app.user.net.UserTypeRefD;

import com.privevia.user.login.ui.LoginSmsActivity;

/**
 * 提交验证码登录
 */
public class LoginSmsSubmitClickListener  implements View.OnClickListener {

    public final LoginSmsActivity activity;

    public LoginSmsSubmitClickListener(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        // The phone is checked before the code, so when both are empty only the phone prompt
        // appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号");
            return;
        }

        String sms = activity.smsCodeEdit.getText().toString();
        if (TextUtils.isEmpty(sms)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }

        // The dialog is shown only once both fields hold text.
        activity.loadingDialog.show();

        UserApi api = new UserApi();
        SmsLoginCallback onSuccessCallback = new SmsLoginCallback(activity);
        HttpRequest r = HttpRequest.create("https://api.service.example/user/loginSms");
        //获取设备device_info
        String deviceInfo = PermissionHelper.getDeviceInfo(AppConfig.context);
        LogUtils.logDebug("deviceInfo:" + deviceInfo);
        // The device info read through PermissionHelper goes through DeviceInfoEncoder, and only
        // the encoded form is added as the device_info parameter.
        String encodedDeviceInfo = DeviceInfoEncoder.encode(deviceInfo);

        r.addParam("phone", phone);
        r.addParam("sms_code", sms);
        r.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        r.addParam("app_name", ToastUtil.getAppName(AppConfig.context));
        r.addParam("channel", ToastUtil.getChannel(AppConfig.context));
        r.addParam("device_info", encodedDeviceInfo);
        r.build();

        // Uses the UserTypeRefD and UserCallbackD pair instead of the one used by password
        // login.
        api.request(r, new UserTypeRefD(api), new UserCallbackD(api, onSuccessCallback));
    }
}
