/*
 * Handles the password reset reply. On success it shows a message, finishes every activity
 * recorded in ResetPassBaseActivity.activityList and reopens login. A reply whose success flag is
 * false shows an error toast. A request failure shows the server message.
 */
package app.login.listener;

import android.app.Activity;

import app.common.base.util.ToastUtil;
import app.user.net.UserApi;

import com.privevia.user.api.domain.ResetPassDO;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.privevia.user.login.ui.ResetPassBaseActivity;
import com.privevia.user.login.ui.ResetPassStep3Activity;

/**
 * 重置密码的回调
 */
public class ResetPassSuccessCallback implements UserApi.ResultCallback {

    public final ResetPassStep3Activity activity;

    public ResetPassSuccessCallback(ResetPassStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail2(int code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        ResetPassDO resetPassDO = (ResetPassDO) result;
        if (resetPassDO.isSuccess()) {
            ToastUtil.showToast("密码重置成功");
            // 关闭重置密码流程中的所有页面
            for (Activity resetActivity : ResetPassBaseActivity.activityList) {
                resetActivity.finish();
            }
            // The login mode, config and extra are read from static fields on LoginBaseActivity,
            // so login reopens with whatever those fields hold at this moment. The second argument
            // is null.
            LoginBaseActivity.startLogin(activity.context, null, LoginBaseActivity.loginMode, LoginBaseActivity.loginConfig, LoginBaseActivity.loginExtra);
        } else {
            ToastUtil.showErrorToast("密码重置失败");
        }
    }
}
