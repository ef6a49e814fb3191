/*
 * Sends the user from password login to the first registration step, the nickname screen.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;
import com.privevia.user.login.ui.RegNicknameActivity;

/**
 * 去注册
 */
public class LoginPwRegisterClickListener implements View.OnClickListener {

    public final LoginPwActivity activity;

    public LoginPwRegisterClickListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegNicknameActivity.class));
        // Because the login screen is finished, backing out of registration does not return to it.
        activity.finish();
    }
}
