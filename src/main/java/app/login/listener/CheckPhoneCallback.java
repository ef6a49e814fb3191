/*
 * Handles the reply to the phone-and-nickname check on the first password-reset screen. If the
 * server reports that the account exists, it opens the second reset screen and passes the phone
 * number as an extra. If not, or if the request fails, it only shows a toast.
 */
package app.login.listener;

import android.content.Intent;

import app.common.base.util.ToastUtil;
import app.user.net.UserApi;
import com.privevia.user.api.domain.CheckDO;
import com.privevia.user.login.ui.ResetPassStep1Activity;
import com.privevia.user.login.ui.ResetPassStep2Activity;

/**
 * 检测手机号的回调
 *
 */
public class CheckPhoneCallback implements UserApi.ResultCallback {
	public final ResetPassStep1Activity activity;

	public CheckPhoneCallback(ResetPassStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		CheckDO checkDo = (CheckDO) data;
		if (checkDo.isExist()) {
			Intent intent = new Intent(activity, ResetPassStep2Activity.class);
			// activity.phone was written by ResetStep1NextListener just before the request, so it
			// is the same number that was checked.
			intent.putExtra("extra_phone", activity.phone);
			activity.startActivity(intent);
		} else {
			ToastUtil.show("该账号不存在");
		}
	}

	@Override
	public void onFail2(int failCode, String errorMsg) {
		ToastUtil.show(errorMsg);
	}

}
