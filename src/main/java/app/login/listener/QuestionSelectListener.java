/*
 * Keeps the registration screen's selectedQuestion in step with the question spinner by using the
 * chosen position as an index into the adapter's items. When the selection is cleared, a toast is
 * shown and the previous selection is kept.
 */
package app.login.listener;

import android.view.View;
import android.widget.AdapterView;

import app.common.base.util.ToastUtil;
import com.privevia.user.login.ui.RegQuestionActivity;

public class QuestionSelectListener implements AdapterView.OnItemSelectedListener {
	public final RegQuestionActivity activity;

	public QuestionSelectListener(RegQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedQuestion = activity.questionAdapter.items.get(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		ToastUtil.show("未选择");
	}
}
