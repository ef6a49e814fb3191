/*
 * Confirm button of the account-deletion dialog. It closes the dialog, then posts the current
 * user's id, login type, union id, phone, password and app package to the delete-account endpoint.
 * DeleteAccountCallback receives the outcome.
 */
package app.login.listener;

import android.content.DialogInterface;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.VoidCallback;
import app.user.net.ObjectTypeRef;
import app.user.net.UserApi;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoActivity;

/**
 * 确定注销账号
 *
 */
public class DeleteAccountConfirmListener implements DialogInterface.OnClickListener {
	public final PersonalInfoActivity activity;

	public DeleteAccountConfirmListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		UserApi userApi = new UserApi();
		// activity.user must be non-null when the dialog is confirmed, because its id is read
		// before any request is built.
		int userId = activity.user.id;
		UserDO user = activity.user;
		DeleteAccountCallback callback = new DeleteAccountCallback(activity);
		HttpRequest request = HttpRequest.create("https://userservice.example/user/delAccount");
		request.addParam("user_id", String.valueOf(userId));
		request.addParam("login_type", user.login_type);
		request.addParam("wxunionid", user.wxunionid);
		request.addParam("phone", user.phone);
		request.addParam("password", user.password);
		request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
		request.build();
		// The type reference and the wrapping VoidCallback are both given the same UserApi
		// instance that sends the request.
		userApi.request(request, new ObjectTypeRef(userApi),
				new VoidCallback(userApi, callback));
	}

}
