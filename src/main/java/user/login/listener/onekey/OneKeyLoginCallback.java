/*
 * Finishes a one-key login once the server accepts the phone token. On success it saves the
 * returned UserDO, hides the SDK loading, notifies the manager's listener if one is set, and quits
 * the auth page. On failure it toasts and hides the loading, leaving the page open.
 */
package user.login.listener.onekey;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;

import com.privevia.user.api.domain.UserDO;

public class OneKeyLoginCallback implements UserApi.ResultCallback {

    public final OneKeyLoginManager manager;

    public OneKeyLoginCallback(OneKeyLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object data) {
        UserDO result = (UserDO) data;
        UserHelper.saveUser(result);
        manager.authHelper.hideLoginLoading();
        ToastUtil.show("登录成功");
        if (manager.loginListener != null) {
            manager.loginListener.onLoginSuccess(result);
        }
        manager.authHelper.quitLoginPage();
    }

    @Override
    public void onFail2(int code, String msg) {
        ToastUtil.show(msg);
        manager.authHelper.hideLoginLoading();
    }
}
