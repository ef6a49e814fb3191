package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendRule;
import jxl.Sheet;
import jxl.Workbook;

import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact manager (我的 tab) lists the contacts the app added, finds them and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class ContactManagerTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        Results.phoneBook();
    }

    static ContactManagerActivity open(int contacts) throws InterruptedException {
        Screens.mainOnMyTab().findViewById(R.id.user_txlgl_ll).performClick();
        ContactManagerActivity screen = BackendRule.follow(ContactManagerActivity.class);
        waitFor(() -> screen.adapter.items.size() == contacts);
        return screen;
    }

    static List<String> names(ContactManagerActivity screen) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.adapter.items.size(); i++) {
            names.add(((TextView) row(screen.swipeSuperRecyclerView.recyclerView, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** A finger drawn leftwards across the row. */
    static void swipe(RecyclerView list, int position) {
        View item = row(list, position);
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
        for (int x = 500; x >= 200; x -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 200, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsFindsAndDeletesTheContactsTheAppAdded() throws Exception {
        Results.ownContact("妈妈", "13800001111");
        MapSearchResultActivity places = Results.places("餐饮", 0, 1, 2);
        Results.menu(places, R.id.tv_import_contact);
        waitFor(() -> Results.phoneContacts().size() == 4);

        ContactManagerActivity screen = open(3);
        assertTrue(names(screen).contains("客源宝_湖畔面馆"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("咖啡");
        assertEquals(Arrays.asList("客源宝_青禾咖啡"), names(screen));

        RecyclerView list = screen.swipeSuperRecyclerView.recyclerView;
        swipe(list, 0);
        assertTrue(row(list, 0).findViewById(R.id.item_view).getTranslationX() < 0);
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Results.confirm();
        waitFor(() -> screen.adapter.items.isEmpty());
        assertEquals(3, Results.phoneContacts().size());
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        assertEquals(2, names(screen).size());
        screen.selectAllCheckBox.performClick();
        Results.menu(screen, R.id.tv_delete);
        assertEquals("共删除 2 个通讯录联系人",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message)).getText().toString());
        Results.confirm();

        waitFor(() -> Results.phoneContacts().size() == 1);
        assertEquals(Arrays.asList("妈妈:13800001111"), Results.phoneContacts());
        waitFor(() -> screen.adapter.items.isEmpty());
    }

    @Test
    public void theManagersMenuExportsAndTextsTheSelectedContacts() throws Exception {
        MobileSearchDetaiNewActivity numbers = Results.numbers(0, 1);
        List<OperatorsDO> rows = numbers.adapter.dataList;
        Results.menu(numbers, R.id.tv_import_contact);
        waitFor(() -> Results.phoneContacts().size() == 2);

        ContactManagerActivity screen = open(1); // one name, both numbers
        row(screen.swipeSuperRecyclerView.recyclerView, 0).findViewById(R.id.checkbox_select).performClick();
        Results.menu(screen, R.id.tv_export_excel);
        Sheet sheet = Workbook.getWorkbook(Results.file(Results.started(Intent.ACTION_VIEW).getData())).getSheet(0);
        assertEquals(2, sheet.getRows());
        assertEquals("客源宝_" + rows.get(0).name, sheet.getCell(0, 1).getContents());
        String phones = sheet.getCell(1, 1).getContents();
        assertTrue(phones.contains(rows.get(0).telephone + ";") && phones.contains(rows.get(1).telephone + ";"));

        Results.menu(screen, R.id.tv_send_message);
        assertEquals(2, BackendRule.follow(SendSMSActivity.class).adapter.getItemCount());
    }
}
