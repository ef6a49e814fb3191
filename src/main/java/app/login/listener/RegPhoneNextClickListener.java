/*
 * Moves registration from the phone step to the password step once the phone passes
 * ToastUtil.isValidPhone. It carries forward the nickname received from the previous step together
 * with the phone.
 */
package app.login.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.common.base.util.ToastUtil;

import com.privevia.user.login.ui.RegPasswordActivity;
import com.privevia.user.login.ui.RegPhoneActivity;

/**
 * 下一步
 */
public class RegPhoneNextClickListener implements View.OnClickListener {

    public final RegPhoneActivity activity;

    public RegPhoneNextClickListener(RegPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        if (!ToastUtil.isValidPhone(phone)){
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        String nickname = activity.nickname;
        Intent intent = new Intent(activity, RegPasswordActivity.class);
        intent.putExtra("extra_nickname",nickname);
        intent.putExtra("extra_phone",phone);
        // This screen is not finished, so backing out of the password step returns here with the
        // typed phone still in place.
        activity.startActivity(intent);
    }
}
