/*
 * Fills the registration screen's security question list. The fetched list replaces the adapter's
 * items, and the adapter is told to redraw. On failure only a toast with the server message
 * appears.
 */
package app.login.listener;

import app.common.base.util.ToastUtil;
import app.user.net.UserApi;
import com.privevia.user.api.domain.QuestionDO;
import com.privevia.user.login.ui.RegQuestionActivity;

import java.util.List;

/**
 * 安全问题列表回调
 */
public class QuestionListCallback implements UserApi.ResultCallback {
	public final RegQuestionActivity activity;

	public QuestionListCallback(RegQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		List<QuestionDO> questionList = (List<QuestionDO>) data;
		// 更新数据
		activity.questionAdapter.items = questionList;
		activity.questionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail2(int failCode, String errorMsg) {
		ToastUtil.show(errorMsg);
	}

}
