/*
 * Click handler that finishes the first password-reset screen without sending any request; the
 * typed phone and nickname are discarded with it.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.ResetPassStep1Activity;

public class ResetStep1CloseListener implements View.OnClickListener {
	public final ResetPassStep1Activity activity;

	public ResetStep1CloseListener(ResetPassStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
