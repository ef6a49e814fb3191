package com.taltazo.keyuanbao.ui.ffh;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;

import com.android.providers.contacts.CallLogProvider;
import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.base.common.data.cache.CacheStore;
import backend.BackendRule;
import backend.BackendServer;

import static com.privevia.user.login.ui.Screens.text;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.autodial.AutoDialActivityTest.callEnds;
import static com.taltazo.keyuanbao.ui.autodial.AutoDialActivityTest.calls;
import static com.privevia.user.login.ui.Screens.started;
import static com.taltazo.keyuanbao.ui.Results.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 防封号 dialer (hidden behind six quick taps on the 我的 avatar), its account page and binding. */
@RunWith(RobolectricTestRunner.class)
public class FfhActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    ActivityController<FfhActivity> screen;
    FfhActivity ffh;

    @Before
    public void setUp() {
        CacheStore.Holder.INSTANCE.memory.clear(); // the app's caches are statics, which outlive a test
        SerialCacheList.instances.clear();
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
    }

    /** Logged in, with the server's app config: the 我的 tab's avatar tapped six times quickly opens the dialer. */
    void openFromMyTab() throws InterruptedException {
        BackendRule.login();
        BackendRule.loadAppConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            main.findViewById(R.id.iv_headimg).performClick();
        }
        screen = Robolectric.buildActivity(FfhActivity.class, started(FfhActivity.class)).setup();
        ffh = screen.get();
    }

    /** 个人中心 → 绑定状态 → the account typed and saved; back on the dialer. */
    void bind(String account) {
        ffh.findViewById(R.id.iv_user).performClick();
        FfhPersonalActivity personal = Robolectric.buildActivity(FfhPersonalActivity.class, started(FfhPersonalActivity.class)).setup().get();
        personal.findViewById(R.id.rl_bind_status).performClick();
        FfhBindAccountActivity binding = Robolectric.buildActivity(FfhBindAccountActivity.class, started(FfhBindAccountActivity.class)).setup().get();
        ((EditText) binding.findViewById(R.id.et_username)).setText(account);
        binding.findViewById(R.id.btn_bind).performClick();
        assertTrue(binding.isFinishing());
        personal.finish();
    }

    void type(String number) {
        for (char key : number.toCharArray()) {
            ffh.findViewById(ffh.getResources().getIdentifier("tv_num_" + key, "id", ffh.getPackageName())).performClick();
        }
    }

    /** Dials the typed number and waits for the call the app starts. */
    String call() throws InterruptedException {
        ffh.findViewById(R.id.iv_call).performClick();
        waitFor(() -> ffh.pendingRecord != null);
        return calls().get(0);
    }

    @Test
    public void withABoundAccountTheServersNumberIsDialledAndKeptInTheHistory() throws Exception {
        openFromMyTab();
        bind("ffh001");
        type("13957100002");
        waitFor(() -> ffh.yysText.getText().length() > 0);
        assertEquals("浙江省 杭州市", ffh.localText.getText().toString());
        assertEquals("中国移动", ffh.yysText.getText().toString());
        assertEquals("17057100001", call()); // the middle number the server bound for this call
        assertEquals("1", ffh.dialCountText.getText().toString());
        assertEquals("1", ffh.todayDialCountText.getText().toString());

        callEnds(screen, "17057100001", 42);
        waitFor(() -> ffh.pendingRecord == null);
        View record = row(ffh.refreshRecyclerView.recyclerView, 0);
        assertEquals("13957100002", text(record, R.id.tv_phone));
        assertEquals("42 秒", text(record, R.id.tv_duradion));
        assertEquals("中国移动", text(record, R.id.tv_yys));
        assertEquals(1, ffh.adapter.mData.size());
    }

    @Test
    public void withoutAnAccountTheServiceIsNotEnabledRefusedBindsAreShownAndARecordDeletes() throws Exception {
        openFromMyTab();
        type("13957100002");
        ffh.findViewById(R.id.iv_call).performClick();
        assertEquals("您还没有开通防封号功能，请联系客服开通使用", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_alert_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick(); // 联系客服
        assertEquals(Uri.parse("tel:4008001234"), next(i -> Intent.ACTION_DIAL.equals(i.getAction())).getData());

        bind("ffh002"); // expired on the server
        ShadowToast.reset();
        ffh.findViewById(R.id.iv_call).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号已过期，请续费后使用", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), calls());

        bind("ffh001");
        call();
        ShadowToast.reset();
        row(ffh.refreshRecyclerView.recyclerView, 0).findViewById(R.id.itemView).performClick(); // redial within 15 s
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("拨打过于频繁，请稍等！两次拨打时间不得低于15秒！", ShadowToast.getTextOfLatestToast());
        row(ffh.refreshRecyclerView.recyclerView, 0).findViewById(R.id.itemView).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick(); // 删除
        assertEquals(0, ffh.adapter.mData.size());
        assertEquals("0", ffh.dialCountText.getText().toString());
    }

    @Test
    public void webDialPollsEveryThreeSecondsAndDialsEachNewNumberOnce() throws Exception {
        openFromMyTab();
        bind("ffh001");
        backend.server.rows("webDials").add(BackendServer.obj("id", 1, "account", "ffh001", "phone", "13800000001",
                "create_time", "2020-01-01 08:00:00")); // stale: not dialled, polling goes on
        ffh.findViewById(R.id.iv_web_dial).performClick();
        assertEquals(View.VISIBLE, ffh.webDialPanel.getVisibility());
        waitFor(() -> ffh.handler.hasCallbacks(ffh.pollRunnable));
        backend.server.rows("webDials").add(BackendServer.obj("id", 2, "account", "ffh001", "phone", "13957100003",
                "create_time", BackendServer.now()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> ffh.pendingRecord != null);
        assertEquals(Collections.singletonList("17057100001"), calls());
        assertEquals("13957100003", ffh.phoneText.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // same task again: no second call
        waitFor(() -> ffh.handler.hasCallbacks(ffh.pollRunnable));
        assertEquals(Collections.emptyList(), calls());
        ffh.findViewById(R.id.btn_quit_web_dial).performClick();
        assertFalse(ffh.webDialing);
    }

    @Test
    public void aRecordCopiesAndThePersonalPageShowsTheAccountAndClearsTheHistory() throws Exception {
        openFromMyTab();
        bind("ffh001");
        type("13957100002");
        call();
        callEnds(screen, "17057100001", 5);
        waitFor(() -> ffh.pendingRecord == null);

        row(ffh.refreshRecyclerView.recyclerView, 0).findViewById(R.id.itemView).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_negative).performClick(); // 复制
        ClipboardManager clipboard = (ClipboardManager) ffh.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13957100002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ffh.findViewById(R.id.iv_user).performClick(); // 个人中心: the account's details, 清空通话记录
        screen.pause().stop();
        FfhPersonalActivity personal = Robolectric.buildActivity(FfhPersonalActivity.class, started(FfhPersonalActivity.class)).setup().get();
        waitFor(() -> personal.userInfo != null);
        assertEquals("杭州云帆科技有限公司", personal.companyText.getText().toString());
        assertEquals("2099-12-31", personal.expireDateText.getText().toString());
        assertEquals("已绑定", personal.bindStatusText.getText().toString());
        personal.findViewById(R.id.rl_clear_call_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        personal.finish();
        screen.restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ffh.adapter.mData.size());
        assertEquals("0", ffh.dialCountText.getText().toString());
    }
}
