package com.taltazo.keyuanbao.ui;

import android.Manifest;
import android.widget.TextView;

import com.privevia.assemble.permission.PermissionRequestActivity;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.util.ContactManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.ui.dialog.CustomAlertDialog;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selected results saved as phone contacts under the prefix set on the 我的 tab, and cleared from there. */
@RunWith(RobolectricTestRunner.class)
public class AddContactsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Results.phoneBook();
    }

    @Test
    public void selectedNumbersLandInTheContactsWithThePrefix() throws Exception {
        BackendRule.login();
        Screens.mainOnMyTab().findViewById(R.id.user_txlqz_ll).performClick();
        Results.prefix("云帆_");
        MobileSearchDetaiNewActivity list = Results.numbers(0, 2);
        List<OperatorsDO> rows = list.adapter.dataList;

        Results.menu(list, R.id.tv_import_contact);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);

        assertEquals(Arrays.asList("云帆_" + rows.get(0).name + ":" + rows.get(0).telephone,
                "云帆_" + rows.get(2).name + ":" + rows.get(2).telephone), Results.phoneContacts());
        assertEquals("成功导入2个联系人！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message)).getText().toString());
    }

    @Test
    public void importNeedsAPrefixOfAtMost15CharsASelectionAndThePermissions() throws Exception {
        BackendRule.login();
        Screens.mainOnMyTab().findViewById(R.id.user_txlqz_ll).performClick();
        Results.prefix("  ");
        assertEquals("请输入前缀名称", ShadowToast.getTextOfLatestToast());
        Results.prefix("一二三四五六七八九十一二三四五六");
        assertEquals("前缀名称过长", ShadowToast.getTextOfLatestToast());
        Results.prefix("一二三四五六七八九十一二三四五");
        assertEquals("一二三四五六七八九十一二三四五", ContactManager.getInstance().getContactPrefix());

        MobileSearchDetaiNewActivity list = Results.numbers();
        Results.menu(list, R.id.tv_import_contact);
        assertEquals("请选择数据", ShadowToast.getTextOfLatestToast());

        shadowOf(Results.app()).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Results.tick(list.listView.recyclerView, 0);
        Results.menu(list, R.id.tv_import_contact);
        BackendRule.follow(PermissionRequestActivity.class).onRequestPermissionsResult(33,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new int[]{-1, -1});
        assertEquals("没有赋予读写联系人权限请, 无法批量添加", ShadowToast.getTextOfLatestToast());
        assertTrue(Results.phoneContacts().isEmpty());
    }

    @Test
    public void clearingFromTheMyTabRemovesOnlyTheContactsTheAppAdded() throws Exception {
        Results.ownContact("妈妈", "13800001111");
        MobileSearchDetaiNewActivity list = Results.numbers(0, 1);
        Results.menu(list, R.id.tv_import_contact);
        waitFor(() -> Results.phoneContacts().size() == 3);

        Screens.mainOnMyTab().findViewById(R.id.user_qltxl_ll).performClick();
        Results.confirm();
        assertFalse(ShadowToast.showedToast("清理成功！"));

        waitFor(() -> ShadowToast.showedToast("清理成功！"));
        assertEquals(Arrays.asList("妈妈:13800001111"), Results.phoneContacts());
    }
}
