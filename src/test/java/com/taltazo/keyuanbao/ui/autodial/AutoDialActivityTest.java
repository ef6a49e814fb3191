package com.taltazo.keyuanbao.ui.autodial;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider2;
import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialSettingFragment;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialStatisticsFragment;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialStatisticsPagerFragment;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialTaskFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.common.data.cache.CacheStore;
import backend.BackendRule;

import static backend.BackendRule.row;
import static com.privevia.user.login.ui.Screens.started;
import static com.taltazo.keyuanbao.ui.Results.next;
import static com.taltazo.keyuanbao.ui.Results.ownContact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The auto-dialer hub (统计 / 外呼 / 设置), started from its own launcher entry, with a task made from contacts. */
@RunWith(RobolectricTestRunner.class)
public class AutoDialActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        CacheStore.Holder.INSTANCE.memory.clear(); // the app's caches are statics, which outlive a test
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The numbers of the ACTION_CALL intents the app started since the last look. */
    public static List<String> calls() {
        List<String> out = new ArrayList<>();
        for (Intent call; (call = next(i -> Intent.ACTION_CALL.equals(i.getAction()))) != null; ) {
            out.add(call.getData().getSchemeSpecificPart());
        }
        return out;
    }

    /** The phone app's part: the screen goes to the background, the call log gets the call, the user comes back. */
    public static void callEnds(ActivityController<?> screen, String number, int seconds) {
        screen.pause().stop();
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        call.put(CallLog.Calls.DURATION, seconds);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        screen.restart().start().resume();
    }

    /** The main screen's 搜索 tab, with the app config as the server sends it (auto_dial switches the entry on). */
    MainActivity indexTab(String autoDial) throws InterruptedException {
        backend.server.db.getJSONObject("config").put("auto_dial", autoDial);
        new app.api.json.AppConfigRequester().loadAppConfig();
        BackendRule.waitFor(() -> autoDial.equals(app.common.base.util.ToastUtil.getConfig("auto_dial")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTab(3);
        idle(0);
        return main;
    }

    /** The auto-dialer's own launcher entry (自动拨号), as the host lists it. */
    static Intent launcherEntry() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ResolveInfo entry : app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            if (entry.activityInfo.name.equals(AutoDialActivity.class.getName())) {
                assertEquals("自动拨号", entry.loadLabel(app.getPackageManager()).toString());
                return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, entry.activityInfo.name);
            }
        }
        throw new AssertionError("no launcher entry for the auto-dialer");
    }

    /** Logged in: the auto-dialer started from its launcher entry, on its 外呼 tab. */
    public AutoDialActivity open() throws InterruptedException {
        BackendRule.login();
        AutoDialActivity hub = Robolectric.buildActivity(AutoDialActivity.class, launcherEntry()).setup().get();
        idle(0);
        return hub;
    }

    /** 外呼: 新建任务 with that name, then its row: the task's dialing screen. */
    public static ActivityController<DialingActivity> newTask(AutoDialActivity hub, String name) {
        DialTaskFragment tasks = (DialTaskFragment) hub.getSupportFragmentManager().findFragmentByTag("外呼");
        tasks.getView().findViewById(R.id.tv_add_task).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_task_name)).setText(name);
        add.findViewById(R.id.btn_confirm).performClick();
        row(tasks.recyclerView, 0).findViewById(R.id.ll_itemview).performClick();
        return Robolectric.buildActivity(DialingActivity.class, started(DialingActivity.class)).setup();
    }

    /** 导入 → 通讯录 → 全选 → 确认选择. */
    static void importAllContacts(DialingActivity dialing) {
        dialing.findViewById(R.id.tv_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_contact).performClick();
        ContactSelectActivity select = Robolectric.buildActivity(ContactSelectActivity.class, started(ContactSelectActivity.class)).setup().get();
        select.findViewById(R.id.ll_select_all).performClick();
        select.confirmButton.performClick();
        assertTrue(select.isFinishing());
    }

    static String[] figures(View statistics) {
        TextView[] views = ((com.taltazo.keyuanbao.ui.autodial.widget.DialStatisticsView) statistics).valueViews;
        String[] out = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            out[i] = views[i].getText().toString();
        }
        return out;
    }

    @Test
    public void aTaskFromContactsDialsItsNumbersInTurnAndTheStatisticsCountTheCalls() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
        ownContact("Alice", "13812345678");
        ownContact("Bob", "13900001111");
        AutoDialActivity hub = open();
        hub.tabHost.setCurrentTab(2); // 设置: 3 s between calls, at most 10 a day
        idle(0);
        DialSettingFragment settings = (DialSettingFragment) hub.getSupportFragmentManager().findFragmentByTag("设置");
        settings.intervalSpinner.setSelection(1);
        settings.dayMaxSpinner.setSelection(1);
        idle(0);
        hub.tabHost.setCurrentTab(1);
        idle(0);
        ActivityController<DialingActivity> screen = newTask(hub, "展会客户");
        DialingActivity dialing = screen.get();
        assertEquals(3, dialing.dialInterval);
        importAllContacts(dialing);
        assertEquals(2, dialing.adapter.dataList.size());

        dialing.dialToggle.performClick();
        idle(3);
        String first = dialing.adapter.dataList.get(0).getPhone(), second = dialing.adapter.dataList.get(1).getPhone();
        assertEquals(Arrays.asList(first), calls());
        callEnds(screen, first, 35);
        idle(3);
        assertEquals(Arrays.asList(second), calls());
        callEnds(screen, second, 0);
        idle(3);
        assertEquals(Arrays.asList(), calls());
        assertTrue(!dialing.dialToggle.isChecked());
        assertEquals(Integer.valueOf(35), dialing.adapter.dataList.get(0).getDuration());
        screen.pause().stop().destroy();

        hub.tabHost.setCurrentTab(0);
        idle(0);
        DialStatisticsFragment statistics = (DialStatisticsFragment) hub.getSupportFragmentManager().findFragmentByTag("统计");
        String[] today = {"2", "1", "1", "1", "00:35", "00:17"};
        assertEquals(Arrays.asList(today), Arrays.asList(figures(statistics.statisticsView)));
        // 全部 and 本周 (today is in this week, Sundays too)
        assertEquals(Arrays.asList(today), Arrays.asList(figures(((DialStatisticsPagerFragment) statistics.fragments.get(0)).statisticsView)));
        assertEquals(Arrays.asList(today), Arrays.asList(figures(((DialStatisticsPagerFragment) statistics.fragments.get(1)).statisticsView)));
        hub.tabHost.setCurrentTab(1);
        idle(0);
        DialTaskFragment tasks = (DialTaskFragment) hub.getSupportFragmentManager().findFragmentByTag("外呼");
        assertEquals("已拨打 2 / 2", ((TextView) row(tasks.recyclerView, 0).findViewById(R.id.tv_task_count)).getText().toString());
    }

    @Test
    public void theIndexEntryOpensTheStorePageAndTheLauncherEntryNeedsALogin() throws Exception {
        assertEquals(View.GONE, indexTab("0").findViewById(R.id.iv_auto_dial).getVisibility());
        MainActivity main = indexTab("1");
        main.findViewById(R.id.iv_auto_dial).performClick();
        Intent store = next(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("market://details?id=com.fingerplay.autodial", store.getDataString());

        AutoDialActivity hub = Robolectric.buildActivity(AutoDialActivity.class, launcherEntry()).setup().get();
        assertTrue(hub.isFinishing());
        assertTrue(started(LoginPwActivity.class) != null);
    }

    @Test
    public void thePickerShowsLetterSectionsAndAddsOnlyNumbersTheTaskLacks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
        ownContact("Alice", "13812345678");
        ownContact("Ben", "13900001111");
        DialingActivity dialing = newTask(open(), "老客户").get();
        importAllContacts(dialing);
        ownContact("Bob", "13700002222");
        dialing.findViewById(R.id.tv_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_contact).performClick();
        ContactSelectActivity select = Robolectric.buildActivity(ContactSelectActivity.class, started(ContactSelectActivity.class)).setup().get();
        assertEquals(5, select.adapter.items.size()); // A, Alice, B, Ben, Bob
        assertEquals("B", select.slideBar.indexes.get(1).text);
        select.slideBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, select.slideBar.getHeight() - 1, 0));
        assertEquals(View.VISIBLE, select.fastScrollerHint.getVisibility());
        select.findViewById(R.id.ll_select_all).performClick();
        assertEquals("确认选择(3)", select.confirmButton.getText().toString());
        select.confirmButton.performClick();
        assertEquals(3, dialing.adapter.dataList.size());
    }
}
