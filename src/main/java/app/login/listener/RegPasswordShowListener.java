/*
 * Toggles the registration password field between visible and masked text following the checkbox
 * state. Checked shows the characters, and unchecked hides them behind the password mask.
 */
package app.login.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.privevia.user.login.ui.RegPasswordActivity;

/**
 * 是否显示密码
 */
public class RegPasswordShowListener  implements CompoundButton.OnCheckedChangeListener {

    public final RegPasswordActivity activity;

    public RegPasswordShowListener(RegPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
