/*
 * Sends the edit made in PersonalInfoModActivity, choosing the request by modType. "answer" posts
 * the chosen question and the typed answer to modUserQa, with ModAnswerCallback handling the
 * reply. Any other type posts one mod_type/mod_value pair to modUserInfo, with ModInfoCallback
 * handling the reply. Both branches read the login user's id from UserHelper, and invalid input
 * stops the request before anything is sent.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.View;

import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.user.net.UserCallbackD;
import app.user.net.UserTypeRefE;
import app.user.net.UserCallbackC;
import app.user.net.UserTypeRefD;
import app.user.net.UserApi;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoModActivity;

public class PersonalInfoSaveClickListener implements View.OnClickListener {

    public final PersonalInfoModActivity activity;

    public PersonalInfoSaveClickListener(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Putting the constant first means a null modType takes the else branch instead of
        // throwing.
        if ("answer".equals(activity.modType)) {
            UserDO user = UserHelper.getLoginUser();
            String answer = activity.answerEdit.getText().toString();
            // All three are required; a missing user here gets the parameter-error toast, while
            // the other branch returns without a toast.
            if (null == activity.selectedQuestion
                    || null == user
                    || TextUtils.isEmpty(answer)) {
                ToastUtil.show("参数错误");
                return;
            }

            UserApi userApi = new UserApi();
            ModAnswerCallback callback = new ModAnswerCallback(activity);
            HttpRequest request = HttpRequest.create("https://api.example/user/modUserQa");
            request.addParam("user_id", String.valueOf(user.id));
            request.addParam("question_id", String.valueOf(activity.selectedQuestion.id));
            request.addParam("question", activity.selectedQuestion.question);
            request.addParam("answer", answer);
            request.build();
            userApi.request(request, new UserTypeRefD(userApi), new UserCallbackC(userApi, callback));
        } else {
            String mod_value = activity.valueEdit.getText().toString();
            if ("sex".equals(activity.modType)) {
                // For "sex" the typed text is ignored and the activity's gender is sent instead,
                // for example gender 1 becomes "1"; String.valueOf never returns an empty string,
                // so this type passes the emptiness check.
                mod_value = String.valueOf(activity.gender);
            }
            if (TextUtils.isEmpty(mod_value)) {
                ToastUtil.show("修改内容不能为空");
                return;
            }

            UserDO user = UserHelper.getLoginUser();
            // Without a logged-in user nothing is sent and no toast shows.
            if (user == null) return;

            UserApi userApi = new UserApi();
            ModInfoCallback callback = new ModInfoCallback(activity);
            HttpRequest request = HttpRequest.create("https://api.example/user/modUserInfo");
            request.addParam("user_id", String.valueOf(user.id));
            request.addParam("mod_type", activity.modType);
            request.addParam("mod_value", mod_value);
            request.build();
            userApi.request(request, new UserTypeRefE(userApi), new UserCallbackD(userApi, callback));
        }
    }
}
