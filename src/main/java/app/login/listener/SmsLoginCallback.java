/*
 * Completes SMS login. On success it dismisses the loading dialog, saves the user, finishes the
 * SMS login screen, and then notifies LoginBaseActivity.callback if one is set. On failure it
 * shows the message and dismisses the loading dialog.
 */
package app.login.listener;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;
import com.privevia.user.login.ui.LoginSmsActivity;

public class SmsLoginCallback implements UserApi.ResultCallback {
	public final LoginSmsActivity activity;

	public SmsLoginCallback(LoginSmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		UserDO userDo = (UserDO) data;
		activity.loadingDialog.dismiss();
		ToastUtil.show("登录成功");
		UserHelper.saveUser(userDo);
		activity.finish();
		if (LoginBaseActivity.callback != null) {
			LoginBaseActivity.callback.onLoginSuccess(userDo);
		}
	}

	@Override
	public void onFail2(int failCode, String errorMsg) {
		ToastUtil.show(errorMsg);
		activity.loadingDialog.dismiss();
	}
}
