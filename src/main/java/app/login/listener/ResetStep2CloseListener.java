/*
 * Click handler that finishes the second password-reset screen, which returns to the first step if
 * that screen is still on the back stack.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.ResetPassStep2Activity;

public class ResetStep2CloseListener implements View.OnClickListener {
	public final ResetPassStep2Activity activity;

	public ResetStep2CloseListener(ResetPassStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
