/*
 * Handles the final password-reset step. It reads the new password from ResetPassStep3Activity and
 * checks it along with the phone, question id and answer carried over from step 2. It then posts
 * them, with the question text and app package, to resetPassByQa; ResetPassSuccessCallback handles
 * the reply.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.ResetPassCallback;
import app.user.net.ResetPassTypeRef;
import app.user.net.UserApi;

import com.privevia.user.login.ui.ResetPassStep3Activity;

public class ResetPassSubmitClickListener implements View.OnClickListener {

    public final ResetPassStep3Activity activity;

    public ResetPassSubmitClickListener(ResetPassStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.password = activity.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(activity.password)) {
            ToastUtil.show("请输入密码");
            return;
        }

        // Only the character count is tested: inputs of 5 or 7 characters are rejected, and 6
        // characters pass.
        if (activity.password.length() != 6) {
            ToastUtil.show("密码长度必须为6位数字");
            return;
        }

        // These values come from step 2; if any is empty, a generic error shows and nothing is
        // sent. The question text is not checked.
        if (TextUtils.isEmpty(activity.phone)
                || TextUtils.isEmpty(activity.questionId)
                || TextUtils.isEmpty(activity.answer)) {
            ToastUtil.show("未知错误");
            return;
        }

        UserApi userApi = new UserApi();
        ResetPassSuccessCallback callback = new ResetPassSuccessCallback(activity);
        HttpRequest request = HttpRequest.create("https://api.example/user/resetPassByQa");
        request.addParam("phone", activity.phone);
        request.addParam("password", activity.password);
        request.addParam("question_id", activity.questionId);
        request.addParam("question", activity.question);
        request.addParam("answer", activity.answer);
        request.addParam("app_package", ToastUtil.getAppPackage(AppConfig.context));
        request.build();
        userApi.request(request, new ResetPassTypeRef(userApi), new ResetPassCallback(userApi, callback));
    }
}
