/*
 * Edits one existing calendar event. onCreate reads the event id from stored settings, scans the
 * calendar provider's events for that row and takes its colour code from the shared CacheStore
 * entry, then fills in the title, description, start time, repeat label and colour highlight.
 * Clicks either change the colour code or open a bottom time-picker dialog whose listeners receive
 * this activity, and the spinner set up by getRepeatRule stores the chosen rule in rrule and sets
 * repeatChanged. saveEvent writes the edits to the provider row and the cached CalendarBean by one
 * of two paths chosen by repeatChanged, then closes this screen and opens CalendarActivity. The
 * back arrow and the system back key both save.
 */
package com.privevia.assemble.reminder.activity;

import app.util.TextHelper;
import app.base.common.data.cache.CacheStore;
import app.common.PermissionHelper;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import app.base.common.reminder.adapter.RepeatRuleAdapter;
import reminder.calendar.listener.ContentTextWatcher2;
import reminder.calendar.listener.EditCalendarCancelListener;
import reminder.calendar.listener.EditCalendarDateListener;
import reminder.calendar.listener.EditCalendarTimeListener;
import reminder.calendar.listener.TitleTextWatcher2;
import app.base.common.reminder.util.CalendarProviderUtil;
import app.common.base.util.ToastUtil;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.reminder.bean.CalendarBean;
import com.privevia.assemble.reminder.bean.Calendarer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the start-time row, the four colour swatches and the back
 * arrow.
 */
public class EditCalendarActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout startTimeLayout;

    public EditText editTitle;
    public EditText editContent;

    public TextView rruleView;
    public TextView startTimeView;


    /**
     * These hold the text that saveEvent writes; onCreate seeds them from the matched event.
     */
    public String eventTitle;
    public String eventDescription = "";

    public ImageView backButton;

    /**
     * Selects which provider row and which cache entries are read and updated.
     */
    public int eventId;

    public Calendarer calendarer;
    /**
     * Only the spinner listener assigns this. Null means no repeat, and the repeat path in
     * saveEvent treats null or empty as a one-off event.
     */
    public String rrule = null;
    public Spinner mSpinner;
    public TimePickerView pvTime;


    public LinearLayout blueOverLayout, pinkOverLayout, redOverLayout, greenOverLayout;
    /**
     * Colour code: 0 green, 1 blue, 2 red, 3 pink, the same mapping as the switch at the end of
     * onCreate. It is -1 until onCreate copies in the loaded value.
     */
    public int heavy = -1;

    /**
     * Start time in epoch milliseconds, seeded from the event's DTSTART. saveEvent writes it as
     * DTSTART and derives DTEND from it.
     */
    public long startTimeLong = 0;
    public long startMillis;

    /**
     * Chooses the save path: false keeps the stored repeat rule, and true rewrites RRULE, DURATION
     * and DTEND.
     */
    public boolean repeatChanged = false;

    @Override
    public void onClick(View v) {

        int id = v.getId();


        // Any view other than the start-time row is either a colour swatch or the back arrow.
        if (id != R.id.re_start_time) {

            // Each swatch sets heavy and puts the highlight drawable on itself. It clears the
            // other three with resource 0 so that exactly one swatch looks selected.
            if (id == R.id.lin_bg_blue_over) {
                heavy = 1;
                blueOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                pinkOverLayout.setBackgroundResource(0);
                redOverLayout.setBackgroundResource(0);
                greenOverLayout.setBackgroundResource(0);
            } else if (id == R.id.lin_bg_pink_over) {
                heavy = 3;
                blueOverLayout.setBackgroundResource(0);
                pinkOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                redOverLayout.setBackgroundResource(0);
                greenOverLayout.setBackgroundResource(0);
            } else if (id == R.id.lin_bg_red_over) {
                heavy = 2;
                blueOverLayout.setBackgroundResource(0);
                pinkOverLayout.setBackgroundResource(0);
                redOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                greenOverLayout.setBackgroundResource(0);
            } else if (id == R.id.lin_bg_green_over) {
                heavy = 0;
                blueOverLayout.setBackgroundResource(0);
                pinkOverLayout.setBackgroundResource(0);
                redOverLayout.setBackgroundResource(0);
                greenOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
            } else if (id == R.id.iv_back) {
                // The back arrow saves, and saveEvent also finishes this screen.
                saveEvent();
            }
        } else {
            // Builds a new picker on every tap of the start-time row, so the dialog is recreated
            // each time.
            PickerOptions builder = new PickerOptions(2);
            builder.context = this;
            builder.timeSelectListener = new EditCalendarDateListener(this);

            builder.timeListener = new EditCalendarTimeListener(this);
            // Six true flags turn on every column the picker offers.
            builder.type = new boolean[]{true, true, true, true, true, true};
            builder.label = true;
            builder.cancelListener = new EditCalendarCancelListener(this);
            builder.visibleItemCount = 5;  //可见对象数目
            builder.lineSpacing = 2.0F;  //行间距（1~5）
            builder.isDialog = true;
            pvTime = new TimePickerView(builder);
            Dialog mDialog = pvTime.dialog;
            if (mDialog != null) {

                // Pins the picker content to the bottom at full width with no side margins.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime.contentLayout.setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式

                    dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);//设置灰色背景
                }
            }

            // Records the tapped row as the view the picker was opened from, then shows the
            // dialog.
            pvTime.anchorView = v;
            pvTime.show();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_activity_edit_calendar);
        // At this point getRepeatRule only needs the spinner from the layout, so it must follow
        // setContentView. Its return value is ignored because rrule is still null here.
        getRepeatRule();

        startTimeLayout = findViewById(R.id.re_start_time);
        startTimeLayout.setOnClickListener(this);




        rruleView = (TextView) findViewById(R.id.tx_rrule);





        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        // The id is read under the user_config and sp_key_event_id keys.
        eventId = ToastUtil.getInt("user_config", "sp_key_event_id", 0);
        // If no provider row matches eventId, this object keeps the Calendarer defaults, and the
        // screen shows whatever those are.
        Calendarer calendarer = new Calendarer();
        Uri calendar = Uri.parse("content://com.android.calendar/events");
        // Queries every event with no selection, so the matching row is found by the loop below
        // instead of by the query.
        Cursor cursor = getContentResolver().query(calendar, null, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {


                CacheStore calendarEvent = CacheStore.CacheStoreHolder.instance;
                CalendarBean calendarBean = (CalendarBean) calendarEvent.get("key_calendar_event");
                // This local shadows the heavy field. It stays 0 (green) when there is no cached
                // bean or no entry with this id; with duplicate ids, the last match wins.
                int heavy = 0;
                if (null != calendarBean) {

                    for (int i = 0; i < calendarBean.getListId().size(); i++) {

                        //判断被点击的Id
                        if (eventId == calendarBean.getListId().get(i).getEventId()) {

                            heavy = calendarBean.getListId().get(i).getHeavy();
                        }
                    }

                }

                // Scans all rows. Only the row whose _ID equals eventId fills calendarer, and a
                // later duplicate would overwrite an earlier one.
                while (cursor.moveToNext()) {

                    String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    String description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                    String dtstart = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    // DTSTART is read as a string and parsed into milliseconds.
                    long startTime = Long.parseLong(dtstart);
                    int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                    String rrule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE));


                    if (id == eventId) {

                        calendarer.setEventTitle(title);
                        calendarer.setDescription(description);
                        calendarer.setStartTimeLong(startTime);
                        calendarer.setStartTime(PermissionHelper.formatTime(startTime));
                        calendarer.setEventId(id);
                        calendarer.setHeavy(heavy);
                        calendarer.setRruel(rrule);


                    }
                }
            }
        } finally {

            // Closing in finally releases the cursor even if reading a row throws.
            if (cursor != null) {

                cursor.close();
            }
        }

        this.calendarer = calendarer;
        // Here heavy is the field, so a later swatch tap or save starts from the loaded colour.
        heavy = calendarer.getHeavy();


        String rrul = this.calendarer.getRruel();

        String rr = "";
        Log.d("EditCalendarActivityTest", "getRrule: <rrule>" + rrul);
        // Maps the stored rule to a label. A null rule means a one-off event. The checks run in
        // order and a later match overwrites an earlier one, so "FREQ=WEEKLY;UNTIL=…" shows 每一周. A
        // rule that matches none of the four leaves the label empty.
        if (rrul == null) {

            rr = "一次";
        } else {

            if (rrul.contains("DAILY")) {
                rr = "每一天";
            }
            if (rrul.contains("WEEKLY")) {
                rr = "每一周";
            }
            if (rrul.contains("MONTHLY")) {
                rr = "每一月";
            }
            if (rrul.contains("YEARLY")) {
                rr = "每一年";
            }

        }

        rruleView.setText(rr);


        this.calendarer.getRruel();

        TextView startTimeTextView = (TextView) findViewById(R.id.tx_start_time);
        startTimeView = (TextView) findViewById(R.id.tx_display_time);
        startTimeView.setText(this.calendarer.getStartTime());
        // Without this, saveEvent would write 0 as DTSTART when the time is not changed.
        startTimeLong = this.calendarer.getStartTimeLong();

        TextView repeatView = (TextView) findViewById(R.id.tx_set_repeat);



        eventTitle = this.calendarer.getEventTitle();
        eventDescription = this.calendarer.getDescription();

        editTitle = (EditText) findViewById(R.id.edit_title);
        editTitle.setText(eventTitle);
        // The watchers receive this activity. The text is set before they are attached, so seeding
        // the fields does not trigger them.
        editTitle.addTextChangedListener(new TitleTextWatcher2(this));

        editContent = (EditText) findViewById(R.id.edit_content);
        editContent.setText(eventDescription);
        editContent.addTextChangedListener(new ContentTextWatcher2(this));


        blueOverLayout = findViewById(R.id.lin_bg_blue_over);
        blueOverLayout.setOnClickListener(this);

        pinkOverLayout = findViewById(R.id.lin_bg_pink_over);
        pinkOverLayout.setOnClickListener(this);

        redOverLayout = findViewById(R.id.lin_bg_red_over);
        redOverLayout.setOnClickListener(this);

        greenOverLayout = findViewById(R.id.lin_bg_green_over);
        greenOverLayout.setOnClickListener(this);

        // Highlights the swatch for the loaded code. A value outside 0–3 highlights none.
        switch (this.calendarer.getHeavy()) {

            case 0:
                greenOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                break;
            case 1:
                blueOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                break;
            case 2:
                redOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                break;
            case 3:
                pinkOverLayout.setBackgroundResource(R.drawable.bm_bg_white_heavy);
                break;
        }

    }

    public final void saveEvent() {

        // With an unchanged repeat choice, only title, description and start are written, and a
        // one-off event's DTEND moves with its start. RRULE and DURATION are left as they were.
        if (!repeatChanged) {
            // Copies the current state into locals before writing. heavy goes only to the cache,
            // never to the provider row.
            String title = eventTitle;
            String description = eventDescription;
            long startMillis = startTimeLong;
            int heavy = this.heavy;
            int eventId = this.eventId;


            getContentResolver();
            ContentValues values = new ContentValues();

            //title: 事件标题
            values.put(CalendarContract.Events.TITLE, title);

            //description: 事件描述
            values.put(CalendarContract.Events.DESCRIPTION, description);

            //开始时间
            values.put(CalendarContract.Events.DTSTART, startMillis);
            // The one-off check uses the rule loaded in onCreate. Example: start 1,000,000 gives
            // DTEND 1,300,000, that is 5 × 60 × 1000 ms later.
            if (calendarer.getRruel() == null) {
                values.put(CalendarContract.Events.DTEND, startMillis + 5 * 60 * 1000);
            }

            Uri updateUri = null;

            // Updates the single provider row addressed by eventId with no extra selection.
            updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            getContentResolver().update(updateUri, values, null, null);


            // Mirrors the edit into the cached bean so that other screens reading
            // key_calendar_event see the new title, time and colour.
            CalendarBean calendarBean = (CalendarBean) CacheStore.CacheStoreHolder.instance.get("key_calendar_event");
            //修改添加事件
            if (calendarBean != null) {


                List<Calendarer> listbean = calendarBean.getListId();


                // Every entry with this id is updated, not just the first one.
                for (int i = 0; i < listbean.size(); i++) {

                    Calendarer b = listbean.get(i);

                    if (b.getEventId() == eventId) {
                        b.setEventTitle(title);
                        b.setDescription(description);
                        b.setStartTime(PermissionHelper.formatTime(startMillis));
                        b.setStartTimeLong(startMillis);
                        //添加数据id
                        b.setEventId(eventId);
                        //标注颜色选取
                        b.setHeavy(heavy);
                        listbean.set(i, b);
                        calendarBean.setListId(listbean);
                        // The bean is removed and put back under the same key after each change,
                        // which stores the updated list in the cache.
                        CacheStore.CacheStoreHolder.instance.remove("key_calendar_event");
                        CacheStore.CacheStoreHolder.instance.put("key_calendar_event", calendarBean);

                    }
                }


            }
        }

        if (repeatChanged){
            // Calling getRepeatRule again rebinds the spinner and returns the rule held in the
            // field, which is the one stored by the most recent selection.
            String rrule = getRepeatRule();
            String title = eventTitle;
            String description = eventDescription;
            long startMillis = startTimeLong;
            int heavy = this.heavy;
            int eventId = this.eventId;


            // A fixed five-minute span, for example start 2,000,000 gives end 2,300,000. It is
            // used only when the event becomes a one-off.
            long endMillis = startMillis + 5 * 60 * 1000;


            getContentResolver();
            ContentValues values = new ContentValues();

            //title: 事件标题
            values.put(CalendarContract.Events.TITLE, title);

            //description: 事件描述
            values.put(CalendarContract.Events.DESCRIPTION, description);

            //开始时间
            values.put(CalendarContract.Events.DTSTART, startMillis);



            // The calendar provider expects a recurring event to carry DURATION and no DTEND, and
            // a single event to carry DTEND and no DURATION or RRULE. Each branch therefore sets
            // its fields and nulls the others.
            if (rrule != null && !(rrule.equals(""))) {

                //当为重复事件时设置duration且删除dtend
                values.putNull(CalendarContract.Events.DTEND);
                values.put(CalendarContract.Events.RRULE, rrule);
                values.put(CalendarContract.Events.DURATION, "P300S"); //5 minutes, as a one-off event
            } else {

                values.putNull(CalendarContract.Events.DURATION);
                values.putNull(CalendarContract.Events.RRULE);
                values.put(CalendarContract.Events.DTEND, endMillis);
            }

            Uri updateUri = null;

            updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            // The provider row gets the new rule fields in the same update as the title and time.
            getContentResolver().update(updateUri, values, null, null);


            // The cache update matches the first path. The repeat rule itself is not stored in the
            // cached entries.
            CalendarBean calendarBean = (CalendarBean) CacheStore.CacheStoreHolder.instance.get("key_calendar_event");
            //修改添加事件
            if (calendarBean != null) {


                List<Calendarer> listbean = calendarBean.getListId();


                for (int i = 0; i < listbean.size(); i++) {

                    Calendarer b = listbean.get(i);

                    if (b.getEventId() == eventId) {
                        b.setEventTitle(title);
                        b.setDescription(description);
                        b.setStartTime(PermissionHelper.formatTime(startMillis));
                        b.setStartTimeLong(startMillis);
                        //添加数据id
                        b.setEventId(eventId);
                        //标注颜色选取
                        b.setHeavy(heavy);
                        listbean.set(i, b);
                        calendarBean.setListId(listbean);
                        CacheStore.CacheStoreHolder.instance.remove("key_calendar_event");
                        CacheStore.CacheStoreHolder.instance.put("key_calendar_event", calendarBean);

                    }
                }


            }

            // Resets the flag so a later save in this instance takes the path that keeps the rule.
            repeatChanged = false;
        }
        // finish() comes before starting the list screen, so this editor does not stay in the back
        // stack.
        finish();
        startActivity(new Intent(EditCalendarActivity.this, CalendarActivity.class));

    }

    /**
     * Rebinds the spinner with a fresh adapter and listener each time it is called, and returns
     * the current value of the rrule field, not a newly chosen one.
     */
    public final String getRepeatRule() {
//        设置循环项目
        mSpinner = (Spinner) findViewById(R.id.spinner_rrlue);

        String str_Once = "一次";
        String str_Daily = "每天";
        String str_Weekly = "每周";
        String str_Monthly = "每月";
        String str_Yearly = "每年";

        //数据
        ArrayList<String> data_list = TextHelper.listOfFive("设置重复", str_Once, str_Daily, str_Weekly, str_Monthly);
        // Positions in the switch below depend on this order: 0 is the 设置重复 prompt, then once,
        // daily, weekly, monthly, and yearly at position 5.
        data_list.add(str_Yearly);

        //适配器
        RepeatRuleAdapter arr_adapter = new RepeatRuleAdapter(EditCalendarActivity.this, data_list);
        //添加适配器



        mSpinner.setAdapter(arr_adapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Joined after next year's number to form an iCalendar UTC UNTIL value: for
                // current year Y the rule ends at (Y+1) followed by this suffix.
                String end = "1224T000000Z";

                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                // Formats the current time as a four-digit year and parses it to int, so year + 1
                // is numeric addition, not string concatenation.
                int year = Integer.valueOf(sdfYear.format(System.currentTimeMillis()));
                String day = CalendarProviderUtil.getDayOfWeek();


                switch (pos) {



                    // The prompt item, which a spinner reports for its initial selection, marks
                    // nothing changed. rrule keeps its previous value.
                    case 0:
                        repeatChanged=false;
                        break;
                    case 1:
                        // A null rule sends saveEvent's repeat path to the one-off branch, which
                        // clears RRULE and DURATION and sets DTEND.
                        rrule = null;
                        rruleView.setText("不重复");
                        repeatChanged=true;
                        break;
                    case 2:
                        // Gives a rule such as FREQ=DAILY;UNTIL= followed by next year's number
                        // and the end suffix.
                        rrule = TextHelper.newBuilder("FREQ=")
                                .append("DAILY")
                                .append(";UNTIL=")
                                .append(year + 1)
                                .append(end)
                                .toString();
                        rruleView.setText("每一天");
                        repeatChanged = true;
                        break;

                    case 3:
                        // WKST uses the current weekday; the event repeats on its start's weekday.
                        rrule = TextHelper.newBuilder("FREQ=WEEKLY;WKST=").append(day).append(";UNTIL=")
                                .append(year + 1)
                                .append(end)
                                .toString();
                        rruleView.setText("每一周");
                        repeatChanged = true;
                        break;
                    case 4:
                        // The event repeats each month on the day of its start. This rule has no
                        // UNTIL.
                        rrule = "FREQ=MONTHLY";
                        rruleView.setText("每一月");
                        repeatChanged = true;
                        break;

                    case 5:
                        rrule = TextHelper.newBuilder("FREQ=")
                                .append("YEARLY")
                                .append(";UNTIL=")
                                .append(year + 1)
                                .append(end)
                                .toString();
                        // Yearly uses the same UNTIL construction as daily, and unlike weekly it
                        // has no WKST part.
                        rruleView.setText("每一年");
                        repeatChanged = true;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // This returns the field as it is at call time, because the listener only runs later when
        // the user picks an item.
        return rrule;
    }


    @Override
    public void onBackPressed() {


        // The default back handling finishes the activity, but saveEvent still runs during this
        // call, writing the edits and opening CalendarActivity.
        super.onBackPressed();

        saveEvent();
    }
}
