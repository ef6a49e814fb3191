/*
 * Shows calendar events in two lists: events that can still fire, and one-off events whose start
 * has passed. It also lets the user clear the expired ones. Both lists are rebuilt from
 * CalendarProviderUtil queries in onCreate and again in every onResume, so events saved in
 * CalendarAddActivity, which the add button opens, appear on return. The sortByImportance flag
 * picks which query feeds both loaders. loadInvalidEvents stores its result in the events field,
 * and the clear dialog deletes those events from the system calendar and from the cached
 * CalendarBean before reloading that list.
 */
package com.privevia.assemble.reminder.activity;

import app.base.common.data.cache.CacheStore;
import app.base.common.reminder.adapter.InvalidEventAdapter;
import app.base.common.reminder.adapter.ValidEventAdapter;
import reminder.calendar.listener.CalendarSortListener;
import app.base.common.reminder.util.CalendarProviderUtil;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.reminder.bean.CalendarBean;
import com.privevia.assemble.reminder.bean.Calendarer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class CalendarActivity extends AppCompatActivity implements View.OnClickListener {


    public ImageView backButton;
    public RecyclerView validRecycler, invalidRecycler;
    public FloatingActionButton addEventButton;
    public TextView emptyMultipleText;
    public Spinner sortSpinner;
    public ImageView sortIcon;
    /**
     * Chooses queryEventsByImportance over queryEventsByDate in both loaders; it starts false, so
     * the first load is in date order, and nothing in this class writes it.
     */
    public boolean sortByImportance = false;
    /**
     * Expired list last built by loadInvalidEvents; the clear dialog iterates over this field, so
     * it reflects whichever sort order was active at the last load.
     */
    public List<Calendarer> events;

    /**
     * Keeps recurring events whatever their start, plus one-off events whose start lies after now.
     * For example, a weekly event begun last month stays here, while a one-off event from an hour
     * ago is left to loadInvalidEvents.
     */
    public final void loadValidEvents() {
        // Old child views are dropped first because this runs again on every resume with a new
        // adapter.
        validRecycler.removeAllViews();

        List<Calendarer> list;
        if (sortByImportance) {
            list = CalendarProviderUtil.queryEventsByImportance(CalendarActivity.this);
            List<Calendarer> eventsList = new ArrayList<Calendarer>();
            for (int i = 0; i < list.size(); i++) {
                String rrule = list.get(i).getRruel();
                long startTimeLong = list.get(i).getStartTimeLong();
                // The two checks exclude each other, one needing a rule and the other none, so no
                // event is added twice.
                if (rrule != null) {
                    eventsList.add(list.get(i));
                }
                if (rrule == null && startTimeLong > System.currentTimeMillis()) {
                    eventsList.add(list.get(i));
                }
            }
            list = eventsList;
        } else {
            list = CalendarProviderUtil.queryEventsByDate(CalendarActivity.this);


            List<Calendarer> eventsList = new ArrayList<Calendarer>();
            for (int i = 0; i < list.size(); i++) {
                String rrule = list.get(i).getRruel();
                long startTimeLong = list.get(i).getStartTimeLong();
                if (rrule != null) {
                    eventsList.add(list.get(i));
                }
                if (rrule == null && startTimeLong > System.currentTimeMillis()) {
                    eventsList.add(list.get(i));
                }
            }
            list = eventsList;
        }
        // A new layout manager and adapter are created on each call instead of updating the
        // previous adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        validRecycler.setLayoutManager(layoutManager);
        ValidEventAdapter calendarAdapter = new ValidEventAdapter(this, this, list);
        validRecycler.setAdapter(calendarAdapter);
    }

    /**
     * Recurring events never land here, whatever their start time; only one-off events already
     * past are listed, and the result also replaces the events field.
     */
    public final void loadInvalidEvents() {
        invalidRecycler.removeAllViews();

        if (sortByImportance) {
            List<Calendarer> list = CalendarProviderUtil.queryEventsByImportance(CalendarActivity.this);
            List<Calendarer> eventsList = new ArrayList<Calendarer>();
            for (int i = 0; i < list.size(); i++) {
                String rrule = list.get(i).getRruel();
                long startTimeLong = list.get(i).getStartTimeLong();
                if (rrule == null && startTimeLong < System.currentTimeMillis()) {
                    eventsList.add(list.get(i));
                }
            }
            events = eventsList;
        } else {
            // In date order the filter is the one shared with getExpiredEvents.
            events = getExpiredEvents();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        invalidRecycler.setLayoutManager(layoutManager);
        InvalidEventAdapter invalidAdapter = new InvalidEventAdapter(this, events);
        invalidRecycler.setAdapter(invalidAdapter);
    }

    /**
     * Returns expired one-off events in date order without touching the events field; onClick uses
     * it only to decide whether there is anything to clear.
     */
    public final List getExpiredEvents() {
        List<Calendarer> list;
        list = CalendarProviderUtil.queryEventsByDate(CalendarActivity.this);
        List<Calendarer> eventsList = new ArrayList<Calendarer>();
        for (int i = 0; i < list.size(); i++) {
            String rrule = list.get(i).getRruel();
            long startTimeLong = list.get(i).getStartTimeLong();
            if (rrule == null && startTimeLong < System.currentTimeMillis()) {
                eventsList.add(list.get(i));
            }
        }
        list = eventsList;
        return list;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.bt_addEvent) {
            startActivity(new Intent(this, CalendarAddActivity.class));
        } else if (id == R.id.tx_empty_multiple) {
            List list = getExpiredEvents();
            // An empty result means nothing to clear, so no dialog opens.
            if (list.size() == 0) {
                return;
            }

            final Dialog dialog = new Dialog(CalendarActivity.this, R.style.DialogTheme);
            View view2 = View.inflate(CalendarActivity.this, R.layout.bm_dialog_empty_layout, null);
            dialog.setContentView(view2);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog.show();
            // Clears the window background so only the inflated layout draws.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final Button sure = dialog.findViewById(R.id.bt_sure);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each event in the stored expired list costs one provider query, and each
                    // query scans every row of the events table for a matching _id.
                    if (events != null) {
                        eventLoop:
                        for (Calendarer eventsEl : events) {
                            int eventId = eventsEl.getEventId();

                            Cursor cursor = getContentResolver().query(Uri.parse("content://com.android.calendar/events"), null, null, null, null);
                            if (cursor == null) {
                                // A null cursor skips only this event; the remaining ones are
                                // still tried.
                                continue;
                            }
                            try {
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    while (!cursor.isAfterLast()) {
                                        final int event_id = cursor.getInt(cursor.getColumnIndex("_id"));
                                        // On a match the row is deleted through its content URI,
                                        // and the scan still moves on to the next row.
                                        if (event_id == eventId) {
                                            Uri deleteUri = null;
                                            deleteUri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), event_id);
                                            int rows = getContentResolver().delete(deleteUri, null, null);
                                            // a failed delete leaves the cached list untouched for this event
                                            if (rows == -1) {
                                                // Leaving through the labelled continue still runs
                                                // the finally block, so the cursor is closed.
                                                continue eventLoop;
                                            }
                                        }

                                        cursor.moveToNext();
                                    }

                                    // After the scan, the first cached entry with the same event
                                    // id is removed and the bean is written back under the same
                                    // key; this runs whenever the table had rows, even if none
                                    // matched.
                                    CalendarBean calendarBean = (CalendarBean) CacheStore.Holder.INSTANCE.get("key_calendar_event");
                                    if (calendarBean != null) {
                                        List<Calendarer> list1 = calendarBean.getListId();
                                        for (int i = 0; i < list1.size(); i++) {
                                            if (list1.get(i).getEventId() == eventId) {
                                                list1.remove(i);
                                                calendarBean.setListId(list1);
                                                CacheStore.Holder.INSTANCE.remove("key_calendar_event");
                                                CacheStore.Holder.INSTANCE.put("key_calendar_event", calendarBean);
                                                break;
                                            }
                                        }
                                    }
                                    CalendarBean calendarBean2 = (CalendarBean) CacheStore.Holder.INSTANCE.get("key_calendar_event");
                                }
                            } finally {
                                // Closes the cursor on every path, including the labelled continue
                                // and any exception thrown by delete.
                                cursor.close();
                            }

                        }
                    }
                    // Rebuilding the expired list also replaces events, so a later use of the
                    // dialog sees only what remains.
                    loadInvalidEvents();
                    dialog.dismiss();
                }
            });

            // Cancel only closes the dialog; nothing is deleted.
            final Button cancal = dialog.findViewById(R.id.bt_cancel);
            cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bm_activity_calendar);
        emptyMultipleText = this.findViewById(R.id.tx_empty_multiple);
        emptyMultipleText.setOnClickListener(this);

        RelativeLayout relativeLayout = this.findViewById(R.id.rel_calendar);
        sortIcon = this.findViewById(R.id.icon_sort_importance);

        backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        validRecycler = this.findViewById(R.id.recycler_calendar);
        invalidRecycler = this.findViewById(R.id.recycler_calendar_invalid);
        // onResume runs right after onCreate and loads both lists again, so the first display
        // queries the provider twice per list.
        loadValidEvents();
        loadInvalidEvents();

        addEventButton = this.findViewById(R.id.bt_addEvent);
        addEventButton.setOnClickListener(this);


        // Position 0 is the deadline-date label and position 1 the importance label; what a
        // selection changes is handled by CalendarSortListener, which receives this activity.
        sortSpinner = this.findViewById(R.id.tx_sort_spinner);
        ArrayList<String> pricering = new ArrayList<String>();
        pricering.add("按截至日期排序");
        pricering.add("按重要程度排序");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, pricering);
        sortSpinner.setAdapter(arrayAdapter);
        sortSpinner.setOnItemSelectedListener(new CalendarSortListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume picks up events added or deleted while another screen was in
        // front.
        loadValidEvents();
        loadInvalidEvents();
    }

}
