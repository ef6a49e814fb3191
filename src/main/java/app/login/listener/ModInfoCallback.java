/*
 * Completes the single-field profile update sent by PersonalInfoSaveClickListener's non-answer
 * branch. Success saves the returned UserDO through UserHelper, toasts and finishes the activity;
 * failure only toasts msg, so the screen stays open for a retry.
 */
package app.login.listener;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoModActivity;

public class ModInfoCallback implements UserApi.ResultCallback {

    public final PersonalInfoModActivity activity;

    public ModInfoCallback(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        UserHelper.saveUser((UserDO) result);
        ToastUtil.show("修改成功");
        activity.finish();
    }

    @Override
    public void onFail2(int code, String msg) {
        ToastUtil.show(msg);
    }
}
