/*
 * Validates the phone and password fields of the password login screen, then shows the loading
 * dialog and posts a login request. Each failed check shows a toast and returns before any network
 * call. The response goes through UserCallback to LoginPwLoginCallback, which dismisses the dialog
 * on both success and failure.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserCallback;
import app.user.net.UserTypeRefC;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * 提交密码登录
 */
public class LoginPwSubmitClickListener implements View.OnClickListener {

    public final LoginPwActivity activity;

    public LoginPwSubmitClickListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        // The checks run in the order empty phone, phone format, empty password, and only the
        // first one that fails is shown.
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToast("请填写手机号");
            return;
        }
        if (!ToastUtil.isValidPhone(phone)){
            ToastUtil.showToast("手机号码不合法");
            return;
        }
        if (TextUtils.isEmpty(password)){
            ToastUtil.showToast("请填写密码");
            return;
        }

        // The dialog is shown only after all checks pass, so an early return never leaves it open.
        activity.loadingDialog.show();

        UserApi api = new UserApi();
        LoginPwLoginCallback successCallback = new LoginPwLoginCallback(activity);
        HttpRequest r = HttpRequest.create("https://api.service.example/user/login");
        r.addParam("phone", phone);
        r.addParam("password", password);
        // The channel and package name are read from the application context held in AppConfig,
        // not from the activity.
        r.addParam("channel", ToastUtil.getChannel(AppConfig.context));
        r.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        r.build();
        api.request(r, new UserTypeRefC(api), new UserCallback(api, successCallback));
    }
}
