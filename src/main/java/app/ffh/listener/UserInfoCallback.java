/*
 * Receives a user info result for FfhPersonalActivity, casts it to FfhUserInfoDO, stores it on the
 * activity and refreshes the views. Failures are ignored.
 */
package app.ffh.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.FfhUserInfoDO;
import com.taltazo.keyuanbao.ui.ffh.FfhPersonalActivity;

public class UserInfoCallback implements Api.Callback {

    public final FfhPersonalActivity activity;

    public UserInfoCallback(FfhPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        FfhUserInfoDO userInfo = (FfhUserInfoDO) obj;
        activity.userInfo = userInfo;
        activity.updateViews();
    }

    @Override
    public void onFial(int code, String msg) {

    }
}
