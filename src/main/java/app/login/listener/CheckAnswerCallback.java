/*
 * Handles the server reply to the security-question check sent by ResetPassAnswerClickListener.
 * When the CheckAnswerDO reports success, it starts ResetPassStep3Activity with the phone,
 * question id, question text and answer taken from the step-2 activity. Otherwise it toasts that
 * the answer is wrong, or toasts the failure message.
 */
package app.login.listener;

import android.content.Context;
import android.content.Intent;

import app.common.base.util.ToastUtil;
import app.user.net.UserApi;

import com.privevia.user.api.domain.CheckAnswerDO;
import com.privevia.user.login.ui.ResetPassStep2Activity;
import com.privevia.user.login.ui.ResetPassStep3Activity;

public class CheckAnswerCallback implements UserApi.ResultCallback {

    public final ResetPassStep2Activity activity;

    public CheckAnswerCallback(ResetPassStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CheckAnswerDO result = (CheckAnswerDO) data;
        // A null reply ends here with no toast and no navigation.
        if (null == result)
            return;

        if (result.isSuccess()) {
            ToastUtil.show("安全问题回答正确");
            Context context = activity.context;
            Intent intent = new Intent(context, ResetPassStep3Activity.class);
            intent.putExtra("extra_phone", activity.phone);
            intent.putExtra("extra_questionid", String.valueOf(activity.selectedQuestion.id));
            intent.putExtra("extra_question", activity.selectedQuestion.question);
            // activity.answer holds the text ResetPassAnswerClickListener stored just before
            // sending the check, so step 3 receives the answer that was checked.
            intent.putExtra("extra_answer", activity.answer);
            context.startActivity(intent);
        } else {
            ToastUtil.show("安全问题回答错误");
        }
    }

    @Override
    public void onFail2(int code, String msg) {
        // A null or empty msg is replaced by a generic retry message; the code argument is not
        // used.
        ToastUtil.show(msg != null && msg.length() > 0 ? msg : "请求失败，请稍后重试");

    }
}
