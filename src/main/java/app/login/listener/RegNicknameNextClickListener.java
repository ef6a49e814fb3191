/*
 * Moves registration from the nickname step to the phone step, and refuses an empty nickname.
 */
package app.login.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.common.base.util.ToastUtil;

import com.privevia.user.login.ui.RegNicknameActivity;
import com.privevia.user.login.ui.RegPhoneActivity;

/**
 * 下一步
 */
public class RegNicknameNextClickListener implements View.OnClickListener {

    public final RegNicknameActivity activity;

    public RegNicknameNextClickListener(RegNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String nickname = activity.nicknameEdit.getText().toString();
        if (TextUtils.isEmpty(nickname)){
            ToastUtil.showToast("请输入昵称");
            return;
        }
        // The nickname goes forward as extra_nickname. This screen is not finished, so backing out
        // of the phone step returns here.
        Intent intent = new Intent(activity, RegPhoneActivity.class);
        intent.putExtra("extra_nickname",nickname);
        activity.startActivity(intent);
    }
}
