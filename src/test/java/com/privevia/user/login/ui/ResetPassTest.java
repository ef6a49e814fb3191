package com.privevia.user.login.ui;

import android.widget.Spinner;

import com.taltazo.keyuanbao.R;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Password reset in three steps (phone + nickname, security question, new password), then login. */
@RunWith(RobolectricTestRunner.class)
public class ResetPassTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void resetThroughTheSecurityQuestionAndLogInWithTheNewPassword() throws Exception {
        click(Screens.mainOnMyTab(), R.id.iv_headimg);
        LoginPwActivity login = next(LoginPwActivity.class);
        type(login, R.id.et_phone, "13957100001");
        click(login, R.id.tv_forget);

        ResetPassStep1Activity step1 = next(ResetPassStep1Activity.class);
        assertEquals("13957100001", step1.phoneEdit.getText().toString());
        type(step1, R.id.et_nickname, "青禾");
        click(step1, R.id.btn_next);
        waitFor(() -> "该账号不存在".equals(toast()));
        type(step1, R.id.et_nickname, "云帆");
        click(step1, R.id.btn_next);

        ResetPassStep2Activity step2 = next(ResetPassStep2Activity.class);
        waitFor(() -> step2.questionAdapter.getCount() == 4);
        type(step2, R.id.et_answer, "杭州");
        click(step2, R.id.btn_register);
        assertEquals("请选择您的安全问题", toast());
        ((Spinner) step2.findViewById(R.id.sp_question)).setSelection(3);
        waitFor(() -> step2.selectedQuestion.id == 3);
        type(step2, R.id.et_answer, "上海");
        click(step2, R.id.btn_register);
        waitFor(() -> "安全问题回答错误".equals(toast()));
        assertNull(Screens.started(ResetPassStep3Activity.class));
        type(step2, R.id.et_answer, "杭州");
        click(step2, R.id.btn_register);

        ResetPassStep3Activity step3 = next(ResetPassStep3Activity.class);
        type(step3, R.id.et_password, "97531");
        click(step3, R.id.btn_next);
        assertEquals("密码长度必须为6位数字", toast());
        type(step3, R.id.et_password, "975318");
        click(step3, R.id.btn_next);
        LoginPwActivity again = next(LoginPwActivity.class);
        assertEquals("密码重置成功", toast());
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());

        type(again, R.id.et_phone, "13957100001");
        type(again, R.id.et_password, "975318");
        click(again, R.id.btn_login);
        waitFor(UserHelper::isLoggedIn);
        assertEquals("云帆", UserHelper.getLoginUser().nickname);
    }
}
