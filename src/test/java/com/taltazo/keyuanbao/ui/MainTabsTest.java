package com.taltazo.keyuanbao.ui;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's tabs, double back to exit, the user sync on resume and the kick-out when the account signs in elsewhere. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainTabsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页", main.tabHost.getCurrentTabTag());
        String[] first = {"首页", "供需", "我的"};
        int selected = ContextCompat.getColor(main, R.color.tab_text_color_selected);
        int count = main.tabHost.getTabWidget().getTabCount();
        assertTrue(count >= 3);
        for (int i = 0; i < count; i++) {
            main.tabHost.getTabWidget().getChildTabViewAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String title = ((TextView) main.tabHost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_title)).getText().toString();
            if (i < 3) {
                assertEquals(first[i], title);
            }
            assertEquals(i, main.selectedTabIndex);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(title);
            assertEquals(main.fragmentClasses[i], shown.getClass());
            assertTrue(shown.isResumed() && shown.getView().isShown());
            for (int j = 0; j < count; j++) {
                TextView tab = main.tabHost.getTabWidget().getChildTabViewAt(j).findViewById(R.id.tv_title);
                assertEquals(i == j, tab.getCurrentTextColor() == selected);
            }
        }
    }

    @Test
    public void secondBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSyncAnswerOlderThanTheLastSaveIsDropped() throws Exception {
        BackendRule.login();
        Robolectric.buildActivity(MainActivity.class).setup(); // its resume sends a sync
        UserDO saved = UserHelper.getLoginUser();
        UserHelper.saveUser(saved); // as a cash-out does while the sync is out
        BackendRule.settle();
        assertSame(saved, UserHelper.getLoginUser());
    }

    @Test
    public void signInElsewhereLogsOutOnResume() throws Exception {
        BackendRule.login();
        UserDO mine = UserHelper.getLoginUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // same token on the server: the account is refreshed and stays
        waitFor(() -> UserHelper.getLoginUser() != mine);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // another device signs in with the same account: the server hands out a new token
        HttpURLConnection other = (HttpURLConnection) new URL(backend.server.baseUrl() + "/user/login").openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("phone=13957100001&password=246810".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());

        main.pause().resume();
        UserHelper.saveUser(UserHelper.getLoginUser()); // as an invite code's answer does while the sync is out
        waitFor(() -> !UserHelper.isLoggedIn());
        assertEquals("该账号已经被其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginPwActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
