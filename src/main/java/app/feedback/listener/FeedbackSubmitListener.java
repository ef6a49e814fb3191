/*
 * Submit button handler for the feedback form. It checks connectivity and rejects empty text. It
 * then builds an HTTP request carrying the logged-in user's id and nickname, the feedback text,
 * and the app's name and package. UserApi sends the request, and FeedbackSubmitCallback reacts to
 * the reply.
 */
package app.feedback.listener;

import app.core.base.config.AppConfig;
import app.core.base.util.NetworkChecker;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.user.net.UserApi;
import app.user.net.ObjectCallbackB;
import app.user.net.ObjectTypeRefB;

import android.text.TextUtils;
import android.view.View;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.feedback.fargs.FeedbackFragment;

/**
 * @title: FeedbackSubmitListener
 * @description: 提交按钮监听
 */
public class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public FeedbackSubmitListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FeedbackFragment feedbackFragment = fragment;

        // With no connection the click is dropped, and this method shows no message.
        if (!NetworkChecker.isConnected()) {
            return;
        }

        String feedback = feedbackFragment.feedbackInput.getText().toString();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtil.show("请填写");
            return;
        }

        // Assumes a user is logged in, because the id and nickname are read from the result
        // without a null check.
        UserDO user = UserHelper.getLoginUser();
        UserApi api = new UserApi();
        int userId = user.id;
        String nickname = user.nickname;

        FeedbackSubmitCallback feedbackSubmitCallback = new FeedbackSubmitCallback(feedbackFragment);
        HttpRequest request = HttpRequest.create("http://api.example/user/feedback");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("nickname", nickname);
        request.addParam("feedback", feedback);
        request.addParam("app_name", ToastUtil.getAppName(AppConfig.context));
        request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        request.build();

        // The callback wrapper is given feedbackSubmitCallback, which holds the fragment so the
        // reply can clear the input and close the screen.
        api.request(request, new ObjectTypeRefB(api), new ObjectCallbackB(api,
                feedbackSubmitCallback));
    }
}
