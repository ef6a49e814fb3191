/*
 * Opens the first password reset step when forgot is clicked, and hands over whatever is currently
 * typed in the phone field.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;
import com.privevia.user.login.ui.ResetPassStep1Activity;

/**
 * 忘记密码
 */
public class LoginPwForgetClickListener implements View.OnClickListener {

    public final LoginPwActivity activity;

    public LoginPwForgetClickListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        Intent intent = new Intent(activity, ResetPassStep1Activity.class);
        // The phone is sent even when it is empty, under the extra_phone key.
        intent.putExtra("extra_phone", phone);
        activity.startActivity(intent);
    }
}
