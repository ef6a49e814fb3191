package com.taltazo.keyuanbao.ui.autodial;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CallLog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.providers.contacts.CallLogProvider;
import com.privevia.assemble.permission.PermissionRequestActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.ui.ExcelReceiveActivity;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;
import com.taltazo.keyuanbao.ui.Results;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;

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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.common.data.cache.CacheStore;
import app.db.DialRecordManager;
import backend.BackendRule;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.autodial.AutoDialActivityTest.callEnds;
import static com.taltazo.keyuanbao.ui.autodial.AutoDialActivityTest.calls;
import static com.taltazo.keyuanbao.ui.autodial.AutoDialActivityTest.idle;
import static com.privevia.user.login.ui.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One task's dialing screen, for a task made from a spreadsheet another app sent: the auto-dial chain and its rules. */
@RunWith(RobolectricTestRunner.class)
public class DialingActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        CacheStore.Holder.INSTANCE.memory.clear(); // the app's caches are statics, which outlive a test
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void grantCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
    }

    /** Logged in, an .xls with these numbers opened from a file manager, 自动拨号 and a task name: the task's dialing screen. */
    static ActivityController<DialingActivity> fromSheet(String... phones) throws Exception {
        BackendRule.login();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook book = jxl.Workbook.createWorkbook(out);
        WritableSheet sheet = book.createSheet("客户", 0);
        for (int r = 0; r < phones.length; r++) {
            sheet.addCell(new Label(0, r, phones[r]));
        }
        book.write();
        book.close();
        Uri uri = Uri.parse("content://com.example.filemanager/files/customers.xls");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(out.toByteArray()));
        ExcelReceiveActivity received = Robolectric.buildActivity(ExcelReceiveActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.ms-excel")).setup().get();
        waitFor(() -> received.phoneNumbers != null);
        received.findViewById(R.id.tv_auto_dial).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_task_name)).setText("表格客户");
        name.findViewById(R.id.btn_confirm).performClick();
        Intent[] open = new Intent[1];
        waitFor(() -> (open[0] = started(DialingActivity.class)) != null);
        return Robolectric.buildActivity(DialingActivity.class, open[0]).setup();
    }

    static List<String> phones(DialingActivity dialing) {
        List<String> out = new ArrayList<>();
        for (DialRecordEntity record : dialing.adapter.dataList) {
            out.add(record.getPhone());
        }
        return out;
    }

    static String text(DialingActivity dialing, int position, int id) {
        return ((TextView) row(dialing.recyclerView, position).findViewById(id)).getText().toString();
    }

    @Test
    public void aTaskFromAnImportedSheetDialsItsNumbersInTurn() throws Exception {
        grantCalls();
        ActivityController<DialingActivity> screen = fromSheet("13812345678", "13900001111", "13700002222");
        DialingActivity dialing = screen.get();
        assertEquals("表格客户", dialing.titleView.getText().toString());
        List<String> phones = phones(dialing);
        assertEquals(Arrays.asList("13700002222", "13812345678", "13900001111"), sorted(phones));

        dialing.dialToggle.performClick();
        idle(2); // the settings page's first interval: 2 s
        assertEquals("00:03", dialing.timerView.getText().toString());
        for (int i = 0; i < 3; i++) {
            assertEquals(Collections.singletonList(phones.get(i)), calls());
            if (i == 1) { // this call never reached the call log
                screen.pause().stop().restart().start().resume();
            } else {
                callEnds(screen, phones.get(i), i * 40);
            }
            idle(2);
        }
        assertEquals(Collections.emptyList(), calls());
        assertEquals("上一条通话记录未获取到", ShadowToast.getTextOfLatestToast());
        assertFalse(dialing.dialToggle.isChecked());
        assertEquals("未接通", text(dialing, 0, R.id.tv_status));
        assertEquals("未拨打", text(dialing, 1, R.id.tv_status));
        assertEquals("已拨打", text(dialing, 2, R.id.tv_status));
        assertEquals("01:20", text(dialing, 2, R.id.tv_duration));
        assertEquals(Integer.valueOf(2), dialing.task.getDialed_count());
        assertEquals(Integer.valueOf(3), dialing.task.getPhone_count());
    }

    @Test
    public void closingTheScreenBetweenCallsPlacesNoFurtherCall() throws Exception {
        grantCalls();
        ActivityController<DialingActivity> screen = fromSheet("13812345678", "13900001111");
        List<String> phones = phones(screen.get());
        screen.get().dialToggle.performClick();
        idle(2);
        assertEquals(Collections.singletonList(phones.get(0)), calls());
        callEnds(screen, phones.get(0), 30);
        screen.pause().stop().destroy();
        idle(2);
        assertEquals(Collections.emptyList(), calls());
    }

    static List<String> sorted(List<String> list) {
        List<String> out = new ArrayList<>(list);
        Collections.sort(out);
        return out;
    }

    @Test
    public void pastTheDailyCapAPromptStopsOrContinues() throws Exception {
        grantCalls();
        DialingActivity dialing = fromSheet("13812345678", "13900001111").get();
        String first = phones(dialing).get(0);
        for (int i = 0; i < 6; i++) { // a tap on a row dials it and counts today's calls
            row(dialing.recyclerView, 0).findViewById(R.id.itemView).performClick();
        }
        assertEquals(Collections.nCopies(6, first), calls());
        dialing.dialToggle.performClick();
        idle(2);
        CustomAlert prompt = new CustomAlert();
        assertEquals("防封号提醒", prompt.title());
        prompt.tap(R.id.tv_alert_positive); // 停止拨打
        assertFalse(dialing.dialToggle.isChecked());
        assertEquals(Collections.emptyList(), calls());
        dialing.dialToggle.performClick();
        idle(2);
        new CustomAlert().tap(R.id.tv_alert_negative); // 继续拨打
        assertEquals(Collections.singletonList(first), calls());
    }

    /** The alert dialog on top. */
    static class CustomAlert {
        final Dialog dialog = ShadowDialog.getLatestDialog();

        String title() {
            return ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString();
        }

        void tap(int button) {
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
        }
    }

    @Test
    public void withoutCallPermissionsThePromptAsksAgainAndADenialClosesTheScreen() throws Exception {
        DialingActivity dialing = fromSheet("13812345678").get();
        CustomAlert prompt = new CustomAlert();
        assertTrue(((TextView) prompt.dialog.findViewById(R.id.tv_alert_message)).getText().toString().contains("拨打电话权限"));
        prompt.tap(R.id.tv_alert_positive);
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class,
                started(PermissionRequestActivity.class)).setup().get();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(request).getLastRequestedPermission().requestedPermissions[0]);
        request.onRequestPermissionsResult(33, request.permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(dialing.isFinishing());
    }

    @Test
    public void theImportMenuExplainsExcelAndNumbersPickedInASearchJoinTheTask() throws Exception {
        grantCalls();
        DialingActivity dialing = fromSheet("13957100001").get();
        dialing.findViewById(R.id.tv_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_excel).performClick();
        CustomAlert hint = new CustomAlert();
        assertEquals("EXCEL导入提示", hint.title());
        hint.tap(R.id.tv_alert_negative); // 浏览EXCEL
        assertNotNull(started(ExcelBrowseActivity.class));

        dialing.findViewById(R.id.tv_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_search).performClick();
        SelectSearchActivity chooser = Robolectric.buildActivity(SelectSearchActivity.class, started(SelectSearchActivity.class)).setup().get();
        chooser.findViewById(R.id.ll_search_mobile).performClick();
        MobileSearchNewActivity form = Robolectric.buildActivity(MobileSearchNewActivity.class, started(MobileSearchNewActivity.class)).setup().get();
        MobileSearchDetaiNewActivity results = Results.segment(form);
        waitFor(() -> results.adapter.dataList.size() > 2);
        Results.tick(results.listView.recyclerView, 0, 1, 2); // 13957100000..02: one of them the task has already
        Results.menu(results, R.id.tv_add_wechat);
        assertEquals(Arrays.asList("13957100000", "13957100001", "13957100002"), sorted(phones(dialing)));

        row(dialing.recyclerView, 0).findViewById(R.id.iv_del).performClick();
        assertEquals(2, dialing.adapter.dataList.size());
        assertEquals(2, DialRecordManager.getInstance().daoSession.dialRecordDao.count());
    }
}
