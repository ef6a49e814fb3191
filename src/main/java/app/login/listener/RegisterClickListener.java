/*
 * Submit button of the security-question step. It reads the answer and checks that phone,
 * password, answer and selected question are all present. It then posts them, together with the
 * nickname, app details and encoded device info, to the register endpoint. RegisterCallback
 * handles the reply and hides the loading dialog shown here.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.common.PermissionHelper;
import app.core.base.config.AppConfig;
import app.core.base.security.codec.DeviceInfoEncoder;
import app.common.base.util.LogUtils;
import app.core.base.util.NetworkChecker;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.UserCallback;
import app.user.net.UserTypeRefE;
import app.user.net.UserApi;
import com.privevia.user.api.domain.QuestionDO;
import com.privevia.user.login.ui.RegQuestionActivity;

/**
 * 点击注册
 */
public class RegisterClickListener implements View.OnClickListener {
	public final RegQuestionActivity activity;

	public RegisterClickListener(RegQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When NetworkChecker.isFastClick() reports a fast click, the tap is dropped silently,
		// with no toast.
		if (NetworkChecker.isFastClick()) {
			return;
		}

		// The typed answer is stored on the activity before the checks run, so it stays there even
		// when validation fails.
		activity.answer = activity.answerEdit.getText().toString();

		if (TextUtils.isEmpty(activity.answer)) {
			ToastUtil.show("请填写答案");
			return;
		}

		// Phone and password come from earlier registration steps. If any of them is missing, or
		// no question has been selected yet, a generic retry toast is shown and nothing is sent.
		if (TextUtils.isEmpty(activity.phone) || TextUtils.isEmpty(activity.password)
				|| TextUtils.isEmpty(activity.answer) || activity.selectedQuestion == null) {
			ToastUtil.show("注册失败，请稍后重试");
		} else {
			ToastUtil.showLoading(activity);
			UserApi userApi = new UserApi();
			QuestionDO question = activity.selectedQuestion;
			RegisterCallback callback = new RegisterCallback(activity);
			String deviceInfo = PermissionHelper.getDeviceInfo(AppConfig.context);
			LogUtils.debug("deviceInfo:" + deviceInfo);
			String encodedDeviceInfo = DeviceInfoEncoder.encode(deviceInfo);
			HttpRequest request = HttpRequest.create("https://userservice.example/user/register");
			request.addParam("nickname", activity.nickname);
			request.addParam("phone", activity.phone);
			request.addParam("password", activity.password);
			// The question id is sent as text; for example, a question with id 3 becomes "3".
			request.addParam("question_id", String.valueOf(question.id));
			request.addParam("question", question.question);
			request.addParam("answer", activity.answer);
			request.addParam("app_name", ToastUtil.getAppName(AppConfig.context));
			request.addParam("channel", ToastUtil.getChannel(AppConfig.context));
			request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
			request.addParam("device_info", encodedDeviceInfo);
			request.build();
			userApi.request(request, new UserTypeRefE(userApi), new UserCallback(userApi, callback));
		}
	}
}
