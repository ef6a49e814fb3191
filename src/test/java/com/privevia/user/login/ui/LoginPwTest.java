package com.privevia.user.login.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static com.privevia.user.login.ui.Screens.toast;
import static com.privevia.user.login.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Password login from the "我的" tab; the server's refusal reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginPwTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLogsIn() throws Exception {
        MainActivity main = Screens.mainOnMyTab();
        click(main, R.id.iv_headimg);
        LoginPwActivity login = next(LoginPwActivity.class);

        type(login, R.id.et_phone, "13957100001");
        type(login, R.id.et_password, "111111");
        click(login, R.id.cb_show_password);
        assertFalse(((EditText) login.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.btn_login);
        waitFor(() -> !login.loadingDialog.isShowing());
        assertEquals("密码错误", toast());
        assertFalse(UserHelper.isLoggedIn());
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "246810");
        click(login, R.id.btn_login);
        waitFor(UserHelper::isLoggedIn);
        assertEquals("云帆", UserHelper.getLoginUser().nickname);
        assertTrue(login.isFinishing());
    }
}
