package com.privevia.user.login.ui;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat login through the WeChat stand-in, its OAuth answered by the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginWXTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void weChatAuthLogsIn() throws Exception {
        click(Screens.mainOnMyTab(), R.id.iv_headimg);
        click(next(LoginPwActivity.class), R.id.tv_login_wx);
        LoginWXActivity wx = next(LoginWXActivity.class);
        int users = backend.server.rows("users").size();

        click(wx, R.id.btn_wx_login);
        next(WXEntryActivity.class);
        waitFor(UserHelper::isLoggedIn);
        assertEquals("微信用户阿禾", UserHelper.getLoginUser().nickname);
        assertEquals("oStandinUnionid0001", UserHelper.getLoginUser().wxunionid);
        assertEquals(users + 1, backend.server.rows("users").size());
        assertTrue(wx.isFinishing());
    }
}
