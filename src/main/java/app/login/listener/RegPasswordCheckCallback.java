/*
 * Handles the password check reply during registration. If the server reports the password as
 * existing, the user is asked to choose another. Otherwise it checks the six-character length
 * again and opens the security question step with the nickname, phone and password.
 */
package app.login.listener;

import android.content.Intent;

import com.privevia.user.api.domain.CheckDO;
import com.privevia.user.login.ui.RegPasswordActivity;
import com.privevia.user.login.ui.RegQuestionActivity;

import app.common.base.util.ToastUtil;
import app.user.net.UserApi;

/**
 * 检查密码的回调
 */
public class RegPasswordCheckCallback implements UserApi.ResultCallback {

    public final RegPasswordActivity activity;

    public RegPasswordCheckCallback(RegPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail2(int code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        CheckDO checkDO = (CheckDO) result;
        // A true isExist means the check rejected this password, and the toast presents it as too
        // simple.
        if (checkDO.isExist()){
            ToastUtil.showToast("密码过于简单，请重新设置一个");
            return;
        }

        // This repeats the six-character rule on the value RegPasswordNextClickListener stored in
        // activity.password. For example, a five-character password stops here with a prompt.
        if (activity.password.length() != 6){
            ToastUtil.showToast("请输入一个6位数密码");
            return;
        }

        String nickname = activity.nickname;
        String phone = activity.phone;
        String password = activity.password;

        // All three values go forward as extras, and this screen stays open beneath the question
        // step.
        Intent intent = new Intent(activity, RegQuestionActivity.class);
        intent.putExtra("extra_nickname",nickname);
        intent.putExtra("extra_phone",phone);
        intent.putExtra("extra_password",password);
        activity.startActivity(intent);
    }
}
