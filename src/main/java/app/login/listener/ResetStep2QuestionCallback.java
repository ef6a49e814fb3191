/*
 * Loads the security question list for the second reset screen and puts a placeholder entry with
 * id -1 at the head, so the spinner starts on a prompt. Failures are ignored.
 */
package app.login.listener;

import com.privevia.user.api.domain.QuestionDO;
import com.privevia.user.login.ui.ResetPassStep2Activity;

import app.user.net.UserApi;

import java.util.List;

public class ResetStep2QuestionCallback implements UserApi.ResultCallback {
	public final ResetPassStep2Activity activity;

	public ResetStep2QuestionCallback(ResetPassStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		List<QuestionDO> questionList = (List<QuestionDO>) data;
		// new一个"提示"的QuesionDO, 放到头部
		QuestionDO defaultQuestion = new QuestionDO();
		defaultQuestion.id = -1;
		defaultQuestion.question = "请选择你的安全问题";
		// The server's list is changed in place: index 0 is now the placeholder, and every real
		// question moves down one position.
		questionList.add(0, defaultQuestion);
		// 更新数据
		activity.questionAdapter.items = questionList;
		activity.questionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail2(int failCode, String errorMsg) {
		// 啥都不做
	}

}
