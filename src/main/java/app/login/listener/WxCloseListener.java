/*
 * Click handler that finishes the WeChat login screen without starting authorization.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginWXActivity;

public class WxCloseListener implements View.OnClickListener {
	public final LoginWXActivity activity;

	public WxCloseListener(LoginWXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
