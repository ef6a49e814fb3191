/*
 * Applies a fetched user profile to the personal info screen. It saves the user through
 * UserHelper, then loads the head image URL as a circular image into the screen's head image view.
 * On failure it shows the server message as a short toast.
 */
package app.login.listener;

import android.widget.Toast;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoActivity;

import app.user.UserHelper;
import app.user.net.UserApi;

/**
 * 个人信息的回调
 *
 */
public class PersonalInfoCallback implements UserApi.ResultCallback {
	public final PersonalInfoActivity activity;

	public PersonalInfoCallback(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		UserDO userDo = (UserDO) data;
		UserHelper.saveUser(userDo);
		ImageUtil.getInstance().loadCircleImage(activity.activity, userDo.getHeadimg(), activity.headImageView);
	}

	@Override
	public void onFail2(int failCode, String errorMsg) {
		Toast.makeText(activity.activity, errorMsg, Toast.LENGTH_SHORT).show();
	}

}
