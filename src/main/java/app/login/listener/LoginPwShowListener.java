/*
 * Switches the password field between plain and masked text as the show-password checkbox changes.
 */
package app.login.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * 显示密b
 */
public class LoginPwShowListener  implements CompoundButton.OnCheckedChangeListener {
    public final LoginPwActivity activity;

    public LoginPwShowListener(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // HideReturnsTransformationMethod shows characters as typed, while
            // PasswordTransformationMethod masks them. Both come from shared getInstance
            // singletons.
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
