/*
 * Watches the password field and shows the password visibility toggle only while the field holds
 * text.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.privevia.user.login.ui.LoginPwActivity;

/**
 * 输入密码后out现show密码按钮
 */
public class LoginPwTextWatcher implements TextWatcher {

    public final LoginPwActivity activity;

    public LoginPwTextWatcher(LoginPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The field length is used rather than count, because count is only the number of characters
     * this edit inserted and is zero after a deletion.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The toggle is shown while the field holds any text and hidden once it is empty.
        if (s.length()>0){
            activity.passwordToggle.setVisibility(View.VISIBLE);
        }else {
            activity.passwordToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
