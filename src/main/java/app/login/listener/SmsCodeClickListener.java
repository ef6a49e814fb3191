/*
 * Handles the send-code button of SMS login. After the fast-click and phone checks, it disables
 * the button and posts the phone and app package to the send-SMS endpoint. On success it starts
 * the countdown timer passed in and moves focus to the code field. On failure it makes the button
 * clickable again.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.core.base.config.AppConfig;
import app.core.base.util.NetworkChecker;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.ObjectCallbackD;
import app.user.net.ObjectTypeRefC;
import app.user.net.UserApi;
import com.privevia.user.login.ui.LoginSmsActivity;

public class SmsCodeClickListener implements View.OnClickListener {
	public final LoginSmsActivity activity;
	public final LoginSmsActivity.SmsCodeTimer countDownTimer;

	public SmsCodeClickListener(LoginSmsActivity activity, LoginSmsActivity.SmsCodeTimer countDownTimer) {
		this.activity = activity;
		this.countDownTimer = countDownTimer;
	}

	@Override
	public void onClick(View v) {
		if (NetworkChecker.isFastClick()) {
			ToastUtil.show("不允许快速点击");
			return;
		}
		// 手机号校验
		String phone = activity.phoneEdit.getText().toString();

		// Only input of exactly 11 characters passes; for example, a 10-digit entry is rejected.
		// The characters themselves are not checked.
		if (TextUtils.isEmpty(phone)|| phone.length()!=11) {
			ToastUtil.show("请填写手机号");
			return;
		}

		// The button is disabled before the request, so no second send can start while this one is
		// pending. Only the failure path re-enables it in this class.
		activity.smsCodeButton.setClickable(false);
		UserApi userApi = new UserApi();
		HttpRequest request = HttpRequest.create("https://userservice.example/user/sendSMS");
		request.addParam("phone", phone);
		request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
		request.build();
		userApi.request(request, new ObjectTypeRefC(userApi), new ObjectCallbackD(userApi, new UserApi.ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				ToastUtil.show("验证码发送成功");
				// 验证码倒计时
				countDownTimer.start();
				// 验证码编辑框, 自动获取焦点
				activity.smsCodeEdit.requestFocus();
			}

			@Override
			public void onFail2(int failCode, String errorMsg) {
				ToastUtil.show("验证码发送失败");
				activity.smsCodeButton.setClickable(true);
			}
		}));
	}
}
