package com.privevia.assemble.reminder.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.android.providers.calendar.CalendarProvider2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.privevia.assemble.permission.PermissionRequestActivity;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;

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

import app.base.common.data.cache.CacheStore;
import app.common.PermissionHelper;
import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.text;
import static backend.BackendRule.row;
import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static com.privevia.user.login.ui.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calendar reminders (我的 → 日程提醒): add with a time and a repeat rule, edit, delete the expired. */
@RunWith(RobolectricTestRunner.class)
public class CalendarReminderTest {
    @Rule
    public BackendRule backend = new BackendRule();
    CalendarProvider2 calendar;

    static final String[] CALENDAR = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void deviceCalendar() {
        calendar = Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        CacheStore.Holder.INSTANCE.memory.clear(); // the app's cache object outlives each test's files
    }

    /** The launcher's main screen → 我的 → 日程提醒, answering the calendar permission request. */
    static ActivityController<CalendarActivity> openReminders(boolean grant) throws InterruptedException {
        click(Screens.mainOnMyTab(), R.id.user_calendar_ll);
        PermissionRequestActivity ask = next(PermissionRequestActivity.class);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALENDAR);
        }
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        ask.onRequestPermissionsResult(33, CALENDAR, new int[]{answer, answer});
        Intent list = Screens.started(CalendarActivity.class);
        return list == null ? null : Robolectric.buildActivity(CalendarActivity.class, list).setup();
    }

    /** Moves the picker's year wheel by the given years from now and confirms. */
    static void pickTime(CalendarAddActivity add, int years) {
        click(add, R.id.re_add_start_time);
        pickYear(add.timePicker, years);
    }

    static void pickYear(TimePickerView picker, int years) {
        ViewGroup bar = (ViewGroup) picker.contentLayout.getChildAt(0);
        WheelView year = (WheelView) ((ViewGroup) picker.contentLayout.getChildAt(1)).getChildAt(0);
        year.setCurrentItem(year.getCurrentItem() + years);
        bar.getChildAt(2).performClick();
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add button, then the form: title, content, a time some years ahead, a colour, a repeat choice, save. */
    static CalendarAddActivity addReminder(CalendarActivity list, String title, int years, int colour, int repeat) throws InterruptedException {
        click(list, R.id.bt_addEvent);
        CalendarAddActivity add = next(CalendarAddActivity.class);
        Screens.type(add, R.id.ex_add_calendar_title, title);
        Screens.type(add, R.id.ex_add_calendar_content, "带上报价单");
        pickTime(add, years);
        select(add.repeatSpinner, repeat);
        click(add, colour);
        click(add, R.id.tx_add_save);
        return add;
    }

    Cursor events() {
        return calendar.query(CalendarContract.Events.CONTENT_URI, null, null, null, "_id");
    }

    @Test
    public void reminderIsAddedWithTimeAndRepeatEditedAndTheExpiredOneDeleted() throws Exception {
        ContentValues old = new ContentValues();
        old.put(CalendarContract.Events.TITLE, "上周回访");
        old.put(CalendarContract.Events.DTSTART, System.currentTimeMillis() - DAY);
        calendar.insert(CalendarContract.Events.CONTENT_URI, old);
        ActivityController<CalendarActivity> screen = openReminders(true);
        CalendarActivity list = screen.get();
        assertEquals(0, list.validRecycler.getAdapter().getItemCount());
        assertEquals("上周回访", text(row(list.invalidRecycler, 0), R.id.tv_event_title));

        CalendarAddActivity add = addReminder(list, "回访青柠花店", 1, R.id.lin_add_red_over, 3);
        assertEquals(PermissionHelper.formatTime(add.startTime), add.displayTimeText.getText().toString());
        assertTrue(add.startTime > System.currentTimeMillis() + 360 * DAY);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        try (Cursor event = events()) {
            event.moveToLast();
            assertEquals("回访青柠花店", event.getString(event.getColumnIndex("title")));
            assertEquals(add.startTime, event.getLong(event.getColumnIndex("dtstart")));
            assertTrue(event.getString(event.getColumnIndex("rrule")).startsWith("FREQ=WEEKLY;"));
            assertEquals("P300S", event.getString(event.getColumnIndex("duration")));
        }
        // no calendar on the phone yet: the app made its own, and the alert at the event's start
        try (Cursor own = calendar.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
             Cursor alert = calendar.query(CalendarContract.Reminders.CONTENT_URI, null, null, null, null)) {
            assertTrue(own.moveToFirst());
            assertEquals("demo@calendar.example", own.getString(own.getColumnIndex("account_name")));
            assertTrue(alert.moveToFirst());
            assertEquals(0, alert.getInt(alert.getColumnIndex("minutes")));
        }

        screen.pause().resume();
        View row = row(list.validRecycler, 0);
        assertEquals("回访青柠花店", text(row, R.id.tv_event_title));
        assertEquals("每一周", text(row, R.id.tv_event_repeat));
        assertEquals(PermissionHelper.formatTime(add.startTime), text(row, R.id.tv_event_time));

        row.performClick();
        EditCalendarActivity edit = next(EditCalendarActivity.class);
        assertEquals("回访青柠花店", edit.editTitle.getText().toString());
        assertEquals("每一周", edit.rruleView.getText().toString());
        edit.editTitle.setText("回访青柠花店（周五）");
        select(edit.mSpinner, 2);
        assertEquals("每一天", edit.rruleView.getText().toString());
        click(edit, R.id.lin_bg_green_over);
        click(edit, R.id.iv_back);
        assertTrue(edit.isFinishing());

        list = next(CalendarActivity.class);
        row = row(list.validRecycler, 0);
        assertEquals("回访青柠花店（周五）", text(row, R.id.tv_event_title));
        assertEquals("每一天", text(row, R.id.tv_event_repeat));
        click(list, R.id.tx_empty_multiple);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertEquals(0, list.invalidRecycler.getAdapter().getItemCount());
        try (Cursor left = events()) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("回访青柠花店（周五）", left.getString(left.getColumnIndex("title")));
            assertTrue(left.getString(left.getColumnIndex("rrule")).startsWith("FREQ=DAILY;"));
        }
    }

    Cursor event(String title) {
        Cursor event = calendar.query(CalendarContract.Events.CONTENT_URI, null, "title=?", new String[]{title}, null);
        event.moveToFirst();
        return event;
    }

    @Test
    public void choosingOnceDropsTheRuleAndAOneOffEventsEndMovesWithItsStart() throws Exception {
        ActivityController<CalendarActivity> screen = openReminders(true);
        CalendarActivity list = screen.get();
        addReminder(list, "报价", 1, R.id.lin_add_green_over, 1);
        addReminder(list, "签约", 2, R.id.lin_add_pink_over, 3);
        screen.pause().resume();

        row(list.validRecycler, 1).performClick();
        EditCalendarActivity edit = next(EditCalendarActivity.class);
        select(edit.mSpinner, 1);
        click(edit, R.id.iv_back);
        try (Cursor once = event("签约")) {
            assertNull(once.getString(once.getColumnIndex("rrule")));
            assertEquals(once.getLong(once.getColumnIndex("dtstart")) + 300000, once.getLong(once.getColumnIndex("dtend")));
        }

        row(next(CalendarActivity.class).validRecycler, 0).performClick();
        edit = next(EditCalendarActivity.class);
        click(edit, R.id.re_start_time);
        pickYear(edit.pvTime, 3);
        click(edit, R.id.iv_back);
        try (Cursor moved = event("报价")) {
            assertEquals(edit.startTimeLong, moved.getLong(moved.getColumnIndex("dtstart")));
            assertEquals(edit.startTimeLong + 300000, moved.getLong(moved.getColumnIndex("dtend")));
        }
    }

    @Test
    public void formRefusesMissingOrPastTimesAndTwinsAndTheListSortsByImportance() throws Exception {
        ActivityController<CalendarActivity> screen = openReminders(true);
        CalendarActivity list = screen.get();
        click(list, R.id.bt_addEvent);
        CalendarAddActivity add = next(CalendarAddActivity.class);
        click(add, R.id.tx_add_save);
        assertTrue(ShadowToast.showedToast("请选择提醒时间"));
        assertEquals("标题不能为空", toast());
        pickTime(add, -1);
        assertEquals("时间不能早于当前时间", toast());
        Screens.type(add, R.id.ex_add_calendar_title, "报价");
        click(add, R.id.tx_add_save);
        assertEquals("请选择提醒时间", toast());
        try (Cursor none = events()) {
            assertEquals(0, none.getCount());
        }

        addReminder(list, "报价", 1, R.id.lin_add_green_over, 1);
        addReminder(list, "签约", 2, R.id.lin_add_pink_over, 1);
        addReminder(list, "报价", 3, R.id.lin_add_red_over, 1);
        assertEquals("已有相同标题和内容事件", toast());
        screen.pause().resume();
        assertEquals(2, list.validRecycler.getAdapter().getItemCount());
        assertEquals("报价", text(row(list.validRecycler, 0), R.id.tv_event_title));
        assertEquals("一次", text(row(list.validRecycler, 0), R.id.tv_event_repeat));
        select(list.sortSpinner, 1);
        assertEquals("签约", text(row(list.validRecycler, 0), R.id.tv_event_title));
        assertEquals("报价", text(row(list.validRecycler, 1), R.id.tv_event_title));
    }

    @Test
    public void withoutCalendarPermissionTheRemindersStayClosed() throws Exception {
        assertNull(openReminders(false));
        assertEquals("没有日历权限，无法使用日程提醒", toast());
    }
}
