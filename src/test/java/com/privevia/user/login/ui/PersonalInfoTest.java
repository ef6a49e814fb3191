package com.privevia.user.login.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.PersonSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.user.UserHelper;
import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.text;
import static backend.BackendRule.waitFor;
import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static com.privevia.user.login.ui.Screens.toast;
import static com.privevia.user.login.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile from settings shows the user, edits a field, the sex and the security question, and deletes the account. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static PersonalInfoActivity openProfile(PersonSettingActivity settings) throws InterruptedException {
        click(settings, R.id.rl_user_info);
        return next(PersonalInfoActivity.class);
    }

    @Test
    public void profileShowsAndEditsNicknameSexAndQuestion() throws Exception {
        BackendRule.login();
        click(Screens.mainOnMyTab(), R.id.iv_user_setting);
        PersonSettingActivity settings = next(PersonSettingActivity.class);
        PersonalInfoActivity info = openProfile(settings);
        assertEquals("云帆", text(info, R.id.tv_nickname));
        assertEquals("13957100001", text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("您最喜欢的城市是？", text(info, R.id.tv_question));

        click(info, R.id.rl_nickname);
        PersonalInfoModActivity nickname = next(PersonalInfoModActivity.class);
        assertEquals("云帆", ((EditText) nickname.findViewById(R.id.et_value)).getText().toString());
        type(nickname, R.id.et_value, "云帆工作室");
        click(nickname, R.id.btn_save);
        waitFor(nickname::isFinishing);
        assertEquals("修改成功", toast());

        click(info, R.id.rl_sex);
        PersonalInfoModActivity sex = next(PersonalInfoModActivity.class);
        click(sex, R.id.radiobutton_nv);
        click(sex, R.id.btn_save);
        waitFor(sex::isFinishing);
        assertEquals(2, backend.server.rows("users").get(0).getIntValue("sex"));

        click(info, R.id.rl_question);
        PersonalInfoModActivity qa = next(PersonalInfoModActivity.class);
        waitFor(() -> qa.selectedQuestion != null && qa.selectedQuestion.id == 3);
        assertEquals("杭州", qa.answerEdit.getText().toString());
        ((Spinner) qa.findViewById(R.id.sp_question)).setSelection(0);
        waitFor(() -> qa.selectedQuestion.id == 1);
        type(qa, R.id.et_answer, "李梅");
        click(qa, R.id.btn_save);
        waitFor(qa::isFinishing);
        assertEquals("您母亲的姓名是？", UserHelper.getLoginUser().getQuestion());
        assertEquals("李梅", backend.server.rows("users").get(0).getJSONObject("userQaDO").getString("answer"));

        PersonalInfoActivity reopened = openProfile(settings);
        assertEquals("云帆工作室", text(reopened, R.id.tv_nickname));
        assertEquals("女", text(reopened, R.id.tv_sex));
    }

    @Test
    public void deletingTheAccountLogsOut() throws Exception {
        BackendRule.login("13957100002", "135790");
        click(Screens.mainOnMyTab(), R.id.iv_user_setting);
        PersonalInfoActivity info = openProfile(next(PersonSettingActivity.class));
        BackendRule.settle(); // the profile's refresh (which saves the user) is in before the deletion
        click(info, R.id.btn_delete_account);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(info::isFinishing);
        assertFalse(UserHelper.isLoggedIn());
        assertEquals("账号成功注销", toast());
        assertTrue(backend.server.rows("users").stream().noneMatch(u -> "13957100002".equals(u.getString("phone"))));
    }
}
