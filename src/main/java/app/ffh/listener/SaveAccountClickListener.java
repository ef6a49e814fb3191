/*
 * Saves the account typed on the binding screen and closes the screen. Empty input leaves the
 * screen open and shows a prompt.
 */
package app.ffh.listener;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhBindAccountActivity;

import app.common.base.util.ToastUtil;

public class SaveAccountClickListener implements View.OnClickListener {

    public final FfhBindAccountActivity activity;

    public SaveAccountClickListener(FfhBindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String account = activity.usernameEdit.getText().toString();
        if(TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入账号");
            return;
        }

        // Stored under the key ffh_account in user_config. The screen is finished only after this
        // write call.
        ToastUtil.putString("user_config", "ffh_account", account);
        activity.finish();
    }
}
