package com.taltazo.keyuanbao.ui;

import android.view.View;
import android.widget.TextView;

import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.user.feedback.FeedbackActivity;
import com.privevia.user.login.ui.LoginPwActivity;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.user.UserHelper;
import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's rows (profile, feedback, contacts, agreement and privacy pages, version) and logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonSettingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static PersonSettingActivity open() throws InterruptedException {
        click(Screens.mainOnMyTab(), R.id.iv_user_setting);
        return next(PersonSettingActivity.class);
    }

    @Test
    public void guestIsSentToLoginForTheProfile() throws Exception {
        PersonSettingActivity settings = open();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_exit).getVisibility());
        click(settings, R.id.rl_user_info);
        assertNotNull(next(LoginPwActivity.class));
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutLogsOut() throws Exception {
        BackendRule.login();
        PersonSettingActivity settings = open();
        assertTrue(((TextView) settings.findViewById(R.id.tv_version)).getText().toString().matches("V\\d.*"));
        click(settings, R.id.rl_user_yjfk);
        assertNotNull(Screens.started(FeedbackActivity.class));
        click(settings, R.id.rl_contact_manager);
        assertNotNull(Screens.started(ContactManagerActivity.class));
        click(settings, R.id.rl_user_yhxy);
        assertEquals(backend.server.baseUrl() + "/index.php/Home/Index/page.html?id=181",
                shadowOf(next(H5WebviewActivity.class).webView).getLastLoadedUrl());
        click(settings, R.id.rl_user_yszc);
        assertEquals(backend.server.baseUrl() + "/index.php/Home/Index/page.html?id=117",
                shadowOf(next(H5WebviewActivity.class).webView).getLastLoadedUrl());

        click(settings, R.id.tv_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        assertFalse(UserHelper.isLoggedIn());
        assertTrue(settings.isFinishing());
    }
}
