/*
 * Completes registration on the client. On success it hides the loading dialog, saves the returned
 * user and opens the main screen, then finishes every activity listed in
 * RegBaseActivity.activities. On failure it hides the loading dialog and shows the server's
 * message.
 */
package app.login.listener;

import android.app.Activity;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.RegBaseActivity;
import com.privevia.user.login.ui.RegQuestionActivity;

import java.util.List;

/**
 * 注册回调
 */
public class RegisterCallback implements UserApi.ResultCallback {
	public final RegQuestionActivity activity;

	public RegisterCallback(RegQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		UserDO userDO = (UserDO) data;
		ToastUtil.dismissLoading();
		ToastUtil.show("注册成功");
		LogUtils.debug("UserDO:" + userDO.toString());
		UserHelper.saveUser(userDO);
		activity.goToMain();
		// The registration screens are finished after goToMain, so none of them stay on the back
		// stack behind the main screen.
		List<Activity> regActivities = RegBaseActivity.activities;
		for (Activity regActivity : regActivities) {
			regActivity.finish();
		}
	}

	@Override
	public void onFail2(int failCode, String errorMsg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(errorMsg);
	}
}
