/*
 * Stores the typed password on the activity and rejects any length other than six. It then sends
 * the phone, password and app package to a check endpoint. The reply is parsed by CheckTypeRef and
 * passed through CheckCallback to RegPasswordCheckCallback, which decides whether to move on.
 */
package app.login.listener;

import android.view.View;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.CheckCallback;
import app.user.net.CheckTypeRef;
import app.user.net.UserApi;

import com.privevia.user.login.ui.RegPasswordActivity;

/**
 * 下一步
 */
public class RegPasswordNextClickListener  implements View.OnClickListener {

    public final RegPasswordActivity activity;

    public RegPasswordNextClickListener(RegPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The password is stored on the activity before validation so the check callback can read
        // it later. It is saved even when the length check fails.
        activity.password = activity.passwordEdit.getText().toString();
        // Only the length is checked, not the characters. For example, both 12345 and 1234567 are
        // refused, while any six characters pass.
        if (activity.password.length() != 6){
            ToastUtil.showToast("请输入一个6位密码");
            return;
        }

        UserApi api = new UserApi();
        String phone = activity.phone;
        String password = activity.password;
        RegPasswordCheckCallback checkPassCallback = new RegPasswordCheckCallback(activity);

        HttpRequest r = HttpRequest.create("https://api.service.example/user" + "/checkPhoneAndPass");
        r.addParam("phone", phone);
        r.addParam("password", password);
        r.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        r.build();
        api.request(r, new CheckTypeRef(api), new CheckCallback(api, checkPassCallback));
    }
}
