/*
 * Next button of the first password-reset screen. It copies the typed phone and nickname onto the
 * activity. If both are non-empty, it posts them with the app package to the phone-and-nickname
 * check endpoint. CheckPhoneCallback then decides whether to move on to the second step.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.CheckCallback;
import app.user.net.CheckTypeRefB;
import app.user.net.UserApi;
import com.privevia.user.login.ui.ResetPassStep1Activity;

public class ResetStep1NextListener implements View.OnClickListener {
	public final ResetPassStep1Activity activity;

	public ResetStep1NextListener(ResetPassStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 被点击的时候， 更新手机号和昵称
		activity.phone = activity.phoneEdit.getText().toString();
		activity.nickname = activity.nicknameEdit.getText().toString();
		// Both fields are required. If either is empty, one toast is shown and no request is sent,
		// though the activity still holds whatever was typed.
		if (TextUtils.isEmpty(activity.phone) || TextUtils.isEmpty(activity.nickname)) {
			ToastUtil.show("请填写您的手机号和昵称");
		} else {
			UserApi userApi = new UserApi();
			CheckPhoneCallback callback = new CheckPhoneCallback(activity);
			HttpRequest request = HttpRequest.create(new StringBuilder().append("https://userservice.example/user")
					.append("/checkPhoneAndNickname").toString());
			request.addParam("phone", activity.phone);
			request.addParam("nickname", activity.nickname);
			request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
			request.build();
			userApi.request(request, new CheckTypeRefB(userApi),
					new CheckCallback(userApi, callback));
		}
	}
}
