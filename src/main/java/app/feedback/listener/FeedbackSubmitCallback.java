/*
 * Handles the feedback submission reply: a failure only toasts the message, and a success
 * confirms, clears the input and finishes the host activity.
 */
package app.feedback.listener;

import app.common.base.util.ToastUtil;
import app.user.net.UserApi;

import com.privevia.user.feedback.fargs.FeedbackFragment;

/**
 * @title: FeedbackSubmitCallback
 * @description: 提交返回数据监听
 */
public class FeedbackSubmitCallback implements UserApi.ResultCallback {

    public final FeedbackFragment fragment;

    public FeedbackSubmitCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail2(int code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtil.show("您的反馈已提交，我们会尽快处理");
        fragment.feedbackInput.setText(null);
        // getActivity() returns null once the fragment is detached, so this step relies on the
        // reply arriving while the fragment is still attached.
        fragment.getActivity().finish();
    }
}
