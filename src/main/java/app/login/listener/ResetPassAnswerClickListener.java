/*
 * Handles step 2 of the password reset. It validates the chosen security question and the typed
 * answer, then posts them with the phone and app package to checkQa. CheckAnswerCallback handles
 * the reply and opens step 3.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.CheckAnswerResultAdapter;
import app.user.net.CheckAnswerType;
import app.user.net.UserApi;

import com.privevia.user.login.ui.ResetPassStep2Activity;

public class ResetPassAnswerClickListener implements View.OnClickListener {

    public final ResetPassStep2Activity activity;

    public ResetPassAnswerClickListener(ResetPassStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The answer is stored on the activity before validation so that CheckAnswerCallback can
        // forward the same text to step 3.
        activity.answer = activity.answerInput.getText().toString();

        // A question id of -1 is rejected the same way as no selection.
        if (activity.selectedQuestion == null || activity.selectedQuestion.id == -1) {
            ToastUtil.show("请选择您的安全问题");
            return;
        }
        if (TextUtils.isEmpty(activity.answer)) {
            ToastUtil.show("请填写答案");
            return;
        }

        UserApi api = new UserApi();
        CheckAnswerCallback callback = new CheckAnswerCallback(activity);
        HttpRequest request = HttpRequest.create("https://api.example/user/checkQa");
        request.addParam("phone", activity.phone);
        request.addParam("question_id", String.valueOf(activity.selectedQuestion.id));
        request.addParam("question", activity.selectedQuestion.question);
        request.addParam("answer", activity.answer);
        request.addParam("app_package", ToastUtil.getAppPackage(AppConfig.context));
        request.build();
        api.request(request, new CheckAnswerType(api), new CheckAnswerResultAdapter(api, callback));
    }
}
