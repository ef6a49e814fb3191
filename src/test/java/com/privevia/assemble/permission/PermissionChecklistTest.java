package com.privevia.assemble.permission;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.PersonSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission checklist (设置 → 权限设置): a row per permission, its button, the states kept. */
@RunWith(RobolectricTestRunner.class)
public class PermissionChecklistTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static final String PACKAGE = "package:com.taltazo.keyuanbao";

    /** Whether the user lets the app change system settings (the checklist reads it back through Settings.System.canWrite). */
    static void writeSettings(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** The launcher's main screen → 我的 → 设置 → 权限设置. */
    public static ActivityController<PermissionOpenDialogActivity> openChecklist() throws InterruptedException {
        writeSettings(AppOpsManager.MODE_ERRORED);
        click(Screens.mainOnMyTab(), R.id.iv_user_setting);
        click(next(PersonSettingActivity.class), R.id.rl_permission);
        return Robolectric.buildActivity(PermissionOpenDialogActivity.class, Screens.started(PermissionOpenDialogActivity.class)).setup();
    }

    public static Button button(PermissionOpenDialogActivity checklist, PermissionType type) {
        return BackendRule.row(checklist.recyclerView, type.ordinal()).findViewById(R.id.btn_oprate);
    }

    public static Intent clickRow(PermissionOpenDialogActivity checklist, PermissionType type) {
        button(checklist, type).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Answers the "是否已开启【…】" question the checklist asks for states it cannot read. */
    public static void answer(PermissionType type, boolean opened) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否已开启【" + type.getTitle() + "】", ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
        dialog.findViewById(opened ? R.id.tv_alert_positive : R.id.tv_alert_negative).performClick();
    }

    @Test
    public void eachRowOpensItsSettingsOrAsksItsPermission() throws Exception {
        PermissionOpenDialogActivity checklist = openChecklist().get();
        assertEquals(PermissionType.values().length, checklist.adapter.getItemCount());
        for (PermissionType type : PermissionType.values()) {
            TextView title = BackendRule.row(checklist.recyclerView, type.ordinal()).findViewById(R.id.tv_title);
            assertEquals(type.getTitle(), title.getText().toString());
            assertEquals("开启", button(checklist, type).getText().toString());
        }

        Intent overlay = clickRow(checklist, PermissionType.TOAST);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals(PACKAGE, overlay.getDataString());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, clickRow(checklist, PermissionType.SYSTEM_SETTINGS).getAction());
        answer(PermissionType.SYSTEM_SETTINGS, false);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", clickRow(checklist, PermissionType.NOTIFICATION_LISTEN).getAction());
        answer(PermissionType.NOTIFICATION_LISTEN, true);
        for (PermissionType type : new PermissionType[]{PermissionType.BACKGROUND_SHOW, PermissionType.LOCK_SCREEN_SHOW}) {
            Intent details = clickRow(checklist, type);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
            assertEquals(PACKAGE, details.getDataString());
            answer(type, true);
        }
        assertEquals("已开启", button(checklist, PermissionType.NOTIFICATION_LISTEN).getText().toString());
        assertEquals("开启", button(checklist, PermissionType.SYSTEM_SETTINGS).getText().toString());

        // runtime permissions are asked for through the invisible request screen; the answer sets the row
        String[][] asked = {{"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"},
                {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"},
                {"android.permission.ANSWER_PHONE_CALLS"}, {"android.permission.ACCESS_FINE_LOCATION"},
                {"android.permission.READ_PHONE_STATE"}};
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < asked.length; i++) {
            PermissionType type = PermissionType.values()[PermissionType.CALL_LOG.ordinal() + i];
            Intent request = clickRow(checklist, type);
            assertArrayEquals(asked[i], request.getStringArrayExtra("EXTRA_PERMISSION"));
            boolean grant = type != PermissionType.LOCATION;
            int[] results = new int[asked[i].length];
            java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                shadowOf(app).grantPermissions(asked[i]);
            }
            Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get()
                    .onRequestPermissionsResult(33, asked[i], results);
            assertEquals(grant ? "已开启" : "开启", button(checklist, type).getText().toString());
        }
        // an opened row's button does nothing
        shadowOf(app).clearNextStartedActivities();
        assertNull(clickRow(checklist, PermissionType.PHONE_STATE));
    }

    @Test
    public void statesAreKeptAndReadAgainOnResume() throws Exception {
        ActivityController<PermissionOpenDialogActivity> screen = openChecklist();
        PermissionOpenDialogActivity checklist = screen.get();
        clickRow(checklist, PermissionType.LOCK_SCREEN_SHOW);
        answer(PermissionType.LOCK_SCREEN_SHOW, true);
        clickRow(checklist, PermissionType.SYSTEM_SETTINGS);
        answer(PermissionType.SYSTEM_SETTINGS, true);
        assertEquals("已开启", button(checklist, PermissionType.SYSTEM_SETTINGS).getText().toString());
        clickRow(checklist, PermissionType.TOAST);

        // back from the settings screens: what can be read is read again, the user's answers stay
        screen.pause().stop().restart().start().resume();
        assertEquals("开启", button(checklist, PermissionType.SYSTEM_SETTINGS).getText().toString());
        assertEquals("开启", button(checklist, PermissionType.TOAST).getText().toString());
        ShadowSettings.setCanDrawOverlays(true);
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        screen.pause().resume();
        for (PermissionType type : new PermissionType[]{PermissionType.TOAST, PermissionType.SYSTEM_SETTINGS, PermissionType.LOCATION}) {
            assertEquals("已开启", button(checklist, type).getText().toString());
        }

        click(checklist, R.id.checkbox_opened);
        click(checklist, R.id.iv_close);
        assertTrue(checklist.isFinishing());
        // opened again later: the states are kept
        checklist = openChecklist().get();
        assertEquals("已开启", button(checklist, PermissionType.LOCK_SCREEN_SHOW).getText().toString());
        assertEquals("开启", button(checklist, PermissionType.AUTO_START).getText().toString());
        assertTrue(checklist.getSharedPreferences("sp_name_permission_status", 0).getBoolean("checkbox_opened", false));
    }
}
