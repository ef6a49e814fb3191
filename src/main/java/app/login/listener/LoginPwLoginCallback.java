/*
 * Handles the password login response. Failure closes the loading dialog and shows the server
 * message. Success stores the user, closes the login screen and notifies the static login listener
 * if one is set.
 */
package app.login.listener;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.privevia.user.login.ui.LoginPwActivity;

/**
 * 登录回调
 */
public class LoginPwLoginCallback implements UserApi.ResultCallback {

    public final LoginPwActivity activity;

    public LoginPwLoginCallback(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail2(int code, String errorMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(errorMsg);
        ToastUtil.dismissToast();
    }

    @Override
    public void onSuccess(Object result) {
        UserDO userDO = (UserDO) result;
        activity.loadingDialog.dismiss();
        ToastUtil.showToast("登录成功");
        UserHelper.saveUser(userDO);
        // The activity is finished before the listener is called, so the listener runs while the
        // login screen is already closing.
        activity.finish();
        LoginBaseActivity.LoginListener callback = LoginBaseActivity.callback;
        // The static callback can be null, and then the listener step is skipped.
        if (callback != null) {
            callback.onLoginSuccess(userDO);
        }

    }
}
