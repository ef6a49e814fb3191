package com.privevia.user.login.ui;

import android.os.Looper;
import android.view.View;

import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import app.contactsupport.AppHelper;
import app.core.base.util.NetworkChecker;
import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static com.privevia.user.login.ui.Screens.toast;
import static com.privevia.user.login.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code login (code sent, countdown, submit) and the one-key login falling back to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void codeFromTheServerLogsIn() throws Exception {
        click(Screens.mainOnMyTab(), R.id.iv_headimg);
        click(next(LoginPwActivity.class), R.id.tv_login_other);
        LoginSmsActivity sms = next(LoginSmsActivity.class);

        type(sms, R.id.et_phone, "13957100002");
        NetworkChecker.lastClickTime = 0;
        click(sms, R.id.tv_get_code);
        waitFor(() -> backend.server.smsCodes.containsKey("13957100002"));
        waitFor(() -> "验证码发送成功".equals(toast()));
        assertFalse(sms.smsCodeButton.isClickable());
        assertTrue(sms.smsCodeButton.getText().toString().endsWith("秒后重发"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(sms.smsCodeButton.isClickable());
        assertEquals("获取验证码", sms.smsCodeButton.getText().toString());

        type(sms, R.id.et_sms_code, "000000");
        click(sms, R.id.btn_login);
        waitFor(() -> !sms.loadingDialog.isShowing());
        assertEquals("验证码错误或已失效", toast());
        assertFalse(UserHelper.isLoggedIn());

        NetworkChecker.lastClickTime = 0;
        click(sms, R.id.tv_get_code);
        waitFor(() -> backend.server.smsCodes.containsKey("13957100002"));
        type(sms, R.id.et_sms_code, backend.server.smsCodes.get("13957100002"));
        click(sms, R.id.btn_login);
        waitFor(UserHelper::isLoggedIn);
        assertEquals("青禾", UserHelper.getLoginUser().nickname);
        String deviceInfo = backend.server.rows("users").get(1).getString("device_info");
        assertTrue(new String(Base64.getDecoder().decode(deviceInfo), StandardCharsets.UTF_8).contains("\"model\""));
        assertTrue(sms.isFinishing());
    }

    @Test
    public void oneKeyLoginFallsBackToSmsLogin() throws Exception {
        AppHelper.startLogin(Screens.mainOnMyTab());
        LoginPwActivity login = next(LoginPwActivity.class);
        click(login, R.id.tv_login_onekey);
        waitFor(() -> toast() != null);
        assertEquals("移动网络未开启，无法使用本机号码一键登录", toast());
        LoginSmsActivity sms = next(LoginSmsActivity.class);
        assertEquals(View.GONE, sms.findViewById(R.id.tv_login_wx).getVisibility());
        assertEquals(View.GONE, sms.findViewById(R.id.tv_login_onekey).getVisibility());
        click(sms, R.id.tv_login_other);
        assertNotNull(next(LoginPwActivity.class));
    }
}
