/*
 * Closes the password login screen when its back control is clicked, which returns to the screen
 * beneath it.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * 密码登录的返回
 */
public class LoginPwBackClickListener implements View.OnClickListener {

    public final LoginPwActivity activity;

    public LoginPwBackClickListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
