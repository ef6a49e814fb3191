/*
 * Closes the SMS code login screen when its back control is clicked, with no other cleanup.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginSmsActivity;

/**
 * 快速登录_返回
 */
public class LoginSmsBackClickListener implements View.OnClickListener {

    public final LoginSmsActivity activity;

    public LoginSmsBackClickListener(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
