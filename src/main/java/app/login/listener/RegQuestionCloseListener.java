/*
 * Click handler that finishes the security-question step of registration without sending anything
 * to the server.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.RegQuestionActivity;

public class RegQuestionCloseListener implements View.OnClickListener {
	public final RegQuestionActivity activity;

	public RegQuestionCloseListener(RegQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
