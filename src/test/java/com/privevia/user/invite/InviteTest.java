package com.privevia.user.invite;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProvider2;
import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.user.invite.fragment.ToInviteFragment;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.user.UserHelper;
import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static com.privevia.user.login.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite centre from the 我的 tab: own code, invite codes, the poster, SMS invites. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static InviteActivity open() throws InterruptedException {
        click(Screens.mainOnMyTab(), R.id.user_invite_ll);
        return next(InviteActivity.class);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static UseInviteCodeActivity enterCode(InviteActivity invite, String code) throws InterruptedException {
        click(invite, R.id.tv_write_invite_code);
        UseInviteCodeActivity use = next(UseInviteCodeActivity.class);
        type(use, R.id.et_invite_code, code);
        ShadowToast.reset();
        click(use, R.id.btn_writeinvitecode);
        return use;
    }

    @Test
    public void anEnteredCodeIsStoredAndShowsInTheInvitersList() throws Exception {
        BackendRule.login();
        InviteActivity invite = open();
        assertEquals("731001", text(invite.inviteCodeInput));
        assertEquals("95.0", text(invite.awardText));
        UseInviteCodeActivity use = enterCode(invite, "731002");
        BackendRule.waitFor(() -> "邀请码填写成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(use.isFinishing());
        assertEquals(731002, backend.server.rows("users").get(0).getJSONObject("userInviteDO").getIntValue("use_invite_code"));
        assertEquals(97, UserHelper.getLoginUser().getInviteAward(), 0);

        BackendRule.login("13957100002", "135790");
        InviteActivity inviter = open();
        BackendRule.waitFor(() -> inviter.myInviteFragment.adapter.getItemCount() == 1);
        TextView name = BackendRule.row(inviter.myInviteFragment.recyclerView, 0).findViewById(R.id.tv_nickname);
        assertEquals("云帆", text(name));
        assertEquals("97.0", text(inviter.awardText));
    }

    @Test
    public void wrongCodesAndGuestsAreTurnedAway() throws Exception {
        open();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        BackendRule.login("13957100002", "135790");
        InviteActivity invite = open();
        enterCode(invite, "");
        assertEquals("邀请码不得为空", ShadowToast.getTextOfLatestToast());
        enterCode(invite, "731001");
        BackendRule.waitFor(() -> "您已经填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));

        BackendRule.login();
        invite = open();
        enterCode(invite, "999999");
        BackendRule.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(invite, "731001");
        BackendRule.waitFor(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, backend.server.rows("users").get(0).getJSONObject("userInviteDO").get("use_invite_code"));
    }

    @Test
    public void ownCodeIsCopiedSharedAndItsPosterGoesThroughWeChat() throws Exception {
        BackendRule.login();
        InviteActivity invite = open();
        click(invite, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("731001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.tv_local_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("记得填写我的邀请码 731001 即可"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("下载地址： " + invite.getString(R.string.app_download_url) + " ,"));

        click(invite, R.id.tv_rule);
        assertEquals(backend.server.baseUrl() + "/index.php/home/index/page.html?id=51",
                shadowOf(next(H5WebviewActivity.class).webView).getLastLoadedUrl());

        click(invite, R.id.btn_invite);
        ShareInviteImageActivity poster = next(ShareInviteImageActivity.class);
        assertEquals("731001", text(poster.codeText));
        assertNotNull(poster.qrImage.getDrawable());
        click(poster, R.id.ll_wechat_session);
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(WXAPIFactory.sentRequests.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertTrue(sent.message.mediaObject instanceof WXImageObject);
        assertEquals("为我加油助力吧", sent.message.title);
        assertEquals(1, poster.getCacheDir().listFiles((dir, name) -> name.startsWith("shareImage-")).length);
        assertNotNull(Screens.started(WXEntryActivity.class));
    }

    @Test
    @Config(qualifiers = "h780dp") // a phone tall enough for the letter bar under the invite centre's header
    public void smsInvitesGoToTheContactsPickedUnderTheLetterBar() throws Exception {
        ContactsProvider2 contacts = Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        String[][] people = {{"张伟", "13800000003"}, {"Bob", "13800000002"}, {"李娜", "13800000001"}, {"王芳", "13800000004"}};
        for (String[] person : people) {
            contacts.db.execSQL("INSERT INTO raw_contacts(display_name) VALUES(?)", new Object[]{person[0]});
            contacts.db.execSQL("INSERT INTO data(raw_contact_id, mimetype, data1) VALUES(last_insert_rowid(), ?, ?)",
                    new Object[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, person[1]});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        BackendRule.login();
        ToInviteFragment sms = open().toInviteFragment;

        List<String> letters = new ArrayList<>();
        sms.slideBar.getIndexs().forEach(index -> letters.add(index.text));
        assertEquals("[B, L, W, Z]", letters.toString());
        assertEquals("李娜", sms.adapter.items.get(1).name);
        float wY = sms.slideBar.offsetY + 2.5f * (sms.slideBar.itemHeight + sms.slideBar.itemGap);
        sms.slideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, wY, 0));
        assertEquals("W", text(sms.letterHintView));

        sms.getView().findViewById(R.id.btn_send).performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        sms.getView().findViewById(R.id.cb_select_all).performClick();
        sms.getView().findViewById(R.id.btn_send).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("smsto:13800000002;13800000001;13800000004;13800000003;", sent.getDataString());
        assertTrue(sent.getStringExtra("sms_body").contains("我的邀请码 731001"));
    }
}
