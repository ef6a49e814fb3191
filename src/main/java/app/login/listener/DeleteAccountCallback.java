/*
 * Completes account deletion on the client. On success it logs the local user out, then closes the
 * personal info screen and shows a toast. On failure it shows the server's message and keeps the
 * screen open.
 */
package app.login.listener;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;
import com.privevia.user.login.ui.PersonalInfoActivity;

/**
 * 删除账号的回调
 *
 */
public class DeleteAccountCallback implements UserApi.ResultCallback {
    public final PersonalInfoActivity activity;

    public DeleteAccountCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        UserHelper.logout();
        activity.finish();
        ToastUtil.show("账号成功注销");
    }

    @Override
    public void onFail2(int failCode, String errorMsg) {
        ToastUtil.show(errorMsg);
    }

}
