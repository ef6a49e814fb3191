/*
 * Collects a title, description, start time, repeat choice and colour for a new reminder and
 * writes it to the system calendar on save. The picker listeners and text watchers receive this
 * activity, and the save handler reads the public fields title, description, startTime and
 * timeSelected. Save takes the rule from initRepeatSpinner and creates a local calendar account
 * when none is found. It then inserts the event and an alert at its start, and appends it to the
 * CalendarBean cached under key_calendar_event, which CalendarActivity also edits. Finally the
 * fields are reset and the screen closes.
 */
package com.privevia.assemble.reminder.activity;

import app.common.PermissionHelper;
import app.base.common.data.cache.CacheStore;
import app.base.common.reminder.adapter.RepeatRuleAdapter;
import reminder.calendar.listener.CalendarAddCancelListener;
import reminder.calendar.listener.CalendarAddDateListener;
import reminder.calendar.listener.CalendarAddTimeListener;
import reminder.calendar.listener.ContentTextWatcher;
import reminder.calendar.listener.TitleTextWatcher;
import app.base.common.reminder.util.CalendarProviderUtil;
import app.util.TextHelper;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.taltazo.keyuanbao.R;
import com.privevia.assemble.reminder.bean.CalendarBean;
import com.privevia.assemble.reminder.bean.Calendarer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CalendarAddActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView saveText;
    public EditText titleEdit;
    public EditText contentEdit;
    public TextView displayTimeText;
    public RelativeLayout startTimeLayout;
    public LinearLayout blueLayout;
    public LinearLayout pinkLayout;
    public LinearLayout redLayout;
    public LinearLayout greenLayout;

    /**
     * Title and description are read only when saving; within this class the only writes are the
     * reset after a save, which sets both to empty strings.
     */
    public String title = null;
    public String description;
    public long pendingTime;
    /**
     * Holds the rule from the latest repeat-spinner selection, where null means no RRULE; until
     * the first selection callback runs it is the empty string, which the save code treats as
     * non-null.
     */
    public String repeatRule = "";
    /**
     * Event start in epoch milliseconds; it becomes DTSTART and, plus five minutes, DTEND.
     */
    public long startTime = 0;
    /**
     * Importance code stored as the cached entry's heavy value: 1 blue (the default, highlighted
     * in onCreate), 2 red, 3 pink, 0 green.
     */
    public int color = 1;

    public Spinner repeatSpinner;
    public TimePickerView timePicker;
    /**
     * Save proceeds only when this is true and sets it back to false; nothing in this class sets
     * it to true.
     */
    public boolean timeSelected = false;

    /**
     * Installs the six repeat choices and their listener, then returns repeatRule as it stands at
     * call time. Save calls it too, so the value it gets there is the one left by the most recent
     * onItemSelected, and the adapter and listener are installed again.
     */
    public final String initRepeatSpinner() {
        List<String> mStringist = TextHelper.listOfFive("设置重复", "一次",
                "每天", "每周", "每月");
        mStringist.add("每年");
        RepeatRuleAdapter spinnerAdapter = new RepeatRuleAdapter(this, mStringist);
        repeatSpinner.setAdapter(spinnerAdapter);
        repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Only the current year is needed: daily, weekly and yearly rules end at midnight
                // UTC on 24 December of the following year, so in year Y the UNTIL part is Y+1
                // followed by 1224T000000Z.
                String yearTime = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                final int year = Integer.valueOf(yearTime);
                String dayOfWeek = CalendarProviderUtil.getDayOfWeek();
                switch (position) {
                    // Position 0, the prompt, and position 1, a single occurrence, both clear the
                    // rule, so the event is saved with DTEND and without RRULE.
                    case 0:
                        repeatRule = null;
                        break;
                    case 1:
                        repeatRule = null;
                        break;
                    case 2:
                        repeatRule = "FREQ=DAILY;UNTIL=" + (year + 1) + "1224T000000Z";
                        break;
                    case 3:
                        // The week start uses the weekday returned by the helper for today. The
                        // weekly day follows the event start.
                        repeatRule = "FREQ=WEEKLY;WKST=" + dayOfWeek + ";UNTIL=" + (year + 1) + "1224T000000Z";
                        break;
                    case 4:
                        // The event repeats each month on the day of its start.
                        repeatRule = "FREQ=MONTHLY";
                        break;
                    case 5:
                        repeatRule = "FREQ=YEARLY;UNTIL=" + (year + 1) + "1224T000000Z";
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return repeatRule;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tx_add_save) {
                // Without a chosen time, save only shows the time prompt, plus the title prompt
                // when the title is null or empty, and writes nothing.
                if (!timeSelected) {
                    Toast.makeText(this, "请选择提醒时间", Toast.LENGTH_SHORT).show();
                    if (title == null || title.equals("")) {
                        Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                // With a time but no title, only the title prompt shows and timeSelected stays
                // true, so a later save can go through once a title is entered.
                if (timeSelected) {
                    if (title == null || title.equals("")) {
                        Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // Cleared before any provider work, so the flag is reset whether or not
                        // the inserts succeed.
                        timeSelected = false;
                        // The locals below copy the fields' current values, so the reset at the
                        // end of save does not change what gets written.
                        String repeat = initRepeatSpinner();
                        final String rrule = repeat;
                        final long startTime = this.startTime;
                        final String title = this.title;
                        final String description = this.description;
                        final int color = this.color;

                        int calendarId = -1;
                        // A negative id means no usable calendar account was found, so one is
                        // created below.
                        calendarId = CalendarProviderUtil.getCalendarAccountId(this);
                        if (calendarId < 0) {
                            TimeZone timeZone = TimeZone.getDefault();

                            ContentValues calendar = new ContentValues();
                            calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
                            calendar.put(CalendarContract.Calendars.NAME, "demo");
                            calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "demo@calendar.example");
                            calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.boohee");
                            calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "demo账户");
                            calendar.put(CalendarContract.Calendars.VISIBLE, 1);
                            calendar.put(CalendarContract.Calendars.CALENDAR_COLOR, -16776961);
                            calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
                            calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
                            calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
                            calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, "demo@calendar.example");
                            calendar.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

                            Uri calendarUri = Uri.parse("content://com.android.calendar/calendars");

                            // The provider accepts inserts into the calendars table only from a
                            // sync adapter, so the URI carries CALLER_IS_SYNCADAPTER with the same
                            // account name and type as the row.
                            Uri.Builder builder = calendarUri.buildUpon();
                            builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");
                            builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "demo@calendar.example");
                            builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.boohee");
                            calendarUri = builder.build();

                            Uri result = this.getContentResolver().insert(calendarUri, calendar);

                            // A null result or negative id leaves calendarId at -1, so no event is
                            // inserted; on success the id is looked up again through the same
                            // helper rather than taken from the returned URI.
                            long newCalendarId = result == null ? -1 : ContentUris.parseId(result);
                            if (newCalendarId >= 0) {
                                calendarId = CalendarProviderUtil.getCalendarAccountId(this);
                            } else {
                                calendarId = -1;
                            }
                        }

                        if (calendarId >= 0) {
                            // 5 × 60 × 1000 = 300000 ms, the same five-minute span as the P300S
                            // duration used for repeating events.
                            long endTime = startTime + 5 * 60 * 1000;

                            Log.d("CalendarReminderUtils2Test", "addCalendarEvent: " + CalendarProviderUtil.hasEvent(this, title, description));

                            // A matching title and description blocks the insert with a toast; the
                            // fields are still reset and the screen still closes below.
                            if (CalendarProviderUtil.hasEvent(this, title, description)) {
                                Toast.makeText(this, "已有相同标题和内容事件", Toast.LENGTH_SHORT).show();
                            } else {
                                ContentValues event = new ContentValues();
                                event.put(CalendarContract.Events.TITLE, title);
                                event.put(CalendarContract.Events.DESCRIPTION, description);
                                event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                                event.put(CalendarContract.Events.EVENT_LOCATION, "");


                                event.put(CalendarContract.Events.DTSTART, startTime);
                                event.put(CalendarContract.Events.HAS_ALARM, 1); //设置是否有提醒

                                // The calendar provider needs DTEND for a one-off event and
                                // DURATION for a repeating one, so exactly one of the two is set
                                // depending on rrule.
                                if (rrule == null) {
                                    event.put(CalendarContract.Events.DTEND, endTime);
                                }

                                if (rrule != null) {
                                    event.put(CalendarContract.Events.RRULE, rrule);
                                    event.put(CalendarContract.Events.DURATION, "P300S");
                                }

                                event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                                Uri newEvent = this.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event);
                                if (newEvent != null) {
                                    ContentValues reminders = new ContentValues();
                                    reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                                    // Zero minutes puts the alert at the event start itself.
                                    reminders.put(CalendarContract.Reminders.MINUTES, 0);
                                    reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                                    Uri newReminder = this.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminders);

                                    // The cached copy mirrors the inserted event; the provider's
                                    // long row id is narrowed to int, the type CalendarActivity
                                    // compares ids as.
                                    Calendarer calendarer = new Calendarer();
                                    calendarer.setEventTitle(title);
                                    calendarer.setDescription(description);
                                    calendarer.setStartTime(PermissionHelper.formatTime(startTime));
                                    calendarer.setStartTimeLong(startTime);
                                    calendarer.setEventId((int) ContentUris.parseId(newEvent));
                                    calendarer.setHeavy(color);
                                    // The cache is updated only when the reminder row was also
                                    // inserted; an event whose reminder insert failed stays out of
                                    // the cache.
                                    if (newReminder != null) {
                                        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();

                                        CacheStore store = CacheStore.Holder.INSTANCE;
                                        // Either appends to the cached bean's list or creates a
                                        // bean with a one-element list; after the first branch the
                                        // key exists, so the second check is skipped.
                                        if (store.get("key_calendar_event") != null) {
                                            CalendarBean calendarBean = (CalendarBean) store.get("key_calendar_event");
                                            List<Calendarer> list = calendarBean.getListId();
                                            list.add(calendarer);
                                            calendarBean.setListId(list);
                                            store.remove("key_calendar_event");
                                            store.put("key_calendar_event", calendarBean);
                                        }
                                        if (store.get("key_calendar_event") == null) {
                                            List<Calendarer> list = new ArrayList<>();
                                            list.add(calendarer);
                                            CalendarBean CalendarBean = new CalendarBean();
                                            CalendarBean.setListId(list);
                                            store.put("key_calendar_event", CalendarBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after every timed, titled save, including duplicates and failed
                        // inserts; the colour returns to the blue default before the screen
                        // closes.
                        this.title = "";
                        this.description = "";
                        this.color = 1;
                        finish();
                    }
                }


            } else if (id == R.id.re_add_start_time) {
                // The picker opens on the current date and time.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date());


                CalendarAddDateListener timeSelectListener = new CalendarAddDateListener(this);

                PickerOptions option = new PickerOptions(2);
                option.context = this;
                option.timeSelectListener = timeSelectListener;
                option.timeListener = new CalendarAddTimeListener(this);
                // All six entries of the picker's type array are switched on, and the three
                // listeners receive this activity, so the chosen time reaches it through them
                // rather than through this method.
                option.type = new boolean[]{true, true, true, true, true, true};
                option.label = true;
                option.cancelListener = new CalendarAddCancelListener(this);
                option.visibleItemCount = 5;
                option.lineSpacing = 2.0f;
                option.isDialog = true;
                option.date = selectedDate;
                timePicker = new TimePickerView(option);
                Dialog mDialog = timePicker.dialog;
                // Restyling applies only when the picker built a dialog, which isDialog requests:
                // full-width content at the bottom, a slide animation and a 0.3 dim behind it.
                if (mDialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    timePicker.contentLayout.setLayoutParams(params);

                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f);
                    }
                }
                timePicker.anchorView = view;
                timePicker.show();


            } else if (id == R.id.lin_add_blue_over) {
                // Each colour choice sets its code and moves the highlight; the chosen row gets
                // the grey background and the other three are cleared with resource 0.
                color = 1;
                blueLayout.setBackgroundResource(R.drawable.bm_bg_grey_heavy);
                pinkLayout.setBackgroundResource(0);
                redLayout.setBackgroundResource(0);
                greenLayout.setBackgroundResource(0);
            } else if (id == R.id.lin_add_pink_over) {
                color = 3;
                pinkLayout.setBackgroundResource(R.drawable.bm_bg_grey_heavy);
                blueLayout.setBackgroundResource(0);
                redLayout.setBackgroundResource(0);
                greenLayout.setBackgroundResource(0);
            } else if (id == R.id.lin_add_red_over) {
                color = 2;
                redLayout.setBackgroundResource(R.drawable.bm_bg_grey_heavy);
                blueLayout.setBackgroundResource(0);
                pinkLayout.setBackgroundResource(0);
                greenLayout.setBackgroundResource(0);
            } else if (id == R.id.lin_add_green_over) {
                color = 0;
                greenLayout.setBackgroundResource(R.drawable.bm_bg_grey_heavy);
                blueLayout.setBackgroundResource(0);
                pinkLayout.setBackgroundResource(0);
                redLayout.setBackgroundResource(0);
            }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_activity_calendar_add);

        backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        saveText = this.findViewById(R.id.tx_add_save);
        saveText.setOnClickListener(this);

        startTimeLayout = this.findViewById(R.id.re_add_start_time);
        startTimeLayout.setOnClickListener(this);

        blueLayout = this.findViewById(R.id.lin_add_blue_over);
        blueLayout.setOnClickListener(this);

        pinkLayout = this.findViewById(R.id.lin_add_pink_over);
        pinkLayout.setOnClickListener(this);

        redLayout = this.findViewById(R.id.lin_add_red_over);
        redLayout.setOnClickListener(this);

        greenLayout = this.findViewById(R.id.lin_add_green_over);
        // Blue is highlighted from the start to match the default color value of 1.
        blueLayout.setBackgroundResource(R.drawable.bm_bg_grey_heavy);
        greenLayout.setOnClickListener(this);

        repeatSpinner = this.findViewById(R.id.spinner_add_rrlue);
        displayTimeText = this.findViewById(R.id.tx_add_display_time);

        titleEdit = this.findViewById(R.id.ex_add_calendar_title);
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));

        contentEdit = this.findViewById(R.id.ex_add_calendar_content);
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        // Installing the repeat choices here lets a selection set repeatRule before the first
        // save.
        initRepeatSpinner();

    }

}
