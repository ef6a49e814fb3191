package com.privevia.user.login.ui;

import android.widget.Spinner;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.base.util.NetworkChecker;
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

/** Registration in four steps from the login screen, ending logged in on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void newUserRegistersInFourStepsAndLandsOnMain() throws Exception {
        click(Screens.mainOnMyTab(), R.id.iv_headimg);
        LoginPwActivity login = next(LoginPwActivity.class);
        click(login, R.id.tv_register);
        assertTrue(login.isFinishing());

        RegNicknameActivity nickname = next(RegNicknameActivity.class);
        type(nickname, R.id.et_input, "新客");
        click(nickname, R.id.btn_next);
        RegPhoneActivity phone = next(RegPhoneActivity.class);
        type(phone, R.id.et_input, "1395710");
        click(phone, R.id.btn_next);
        assertEquals("请输入正确的手机号码", toast());
        type(phone, R.id.et_input, "13957100009");
        click(phone, R.id.btn_next);

        RegPasswordActivity password = next(RegPasswordActivity.class);
        type(password, R.id.et_password, "123456");
        click(password, R.id.btn_next);
        waitFor(() -> "密码过于简单，请重新设置一个".equals(toast()));
        assertNull(Screens.started(RegQuestionActivity.class));
        type(password, R.id.et_password, "258147");
        click(password, R.id.btn_next);

        RegQuestionActivity question = next(RegQuestionActivity.class);
        waitFor(() -> question.questionAdapter.getCount() == 3);
        ((Spinner) question.findViewById(R.id.sp_question)).setSelection(1);
        waitFor(() -> question.selectedQuestion != null && question.selectedQuestion.id == 2);
        type(question, R.id.et_answer, "实验小学");
        NetworkChecker.lastClickTime = 0;
        click(question, R.id.btn_register);
        waitFor(UserHelper::isLoggedIn);

        next(MainActivity.class);
        assertEquals("新客", UserHelper.getLoginUser().nickname);
        assertEquals("13957100009", UserHelper.getLoginUser().phone);
        assertTrue(nickname.isFinishing() && phone.isFinishing() && password.isFinishing() && question.isFinishing());
        assertEquals("实验小学", UserHelper.getLoginUser().getAnswer());
    }
}
