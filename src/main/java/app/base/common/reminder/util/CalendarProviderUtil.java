package app.base.common.reminder.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.base.common.data.cache.CacheStore;
import app.common.PermissionHelper;

import com.privevia.assemble.reminder.bean.CalendarBean;
import com.privevia.assemble.reminder.bean.Calendarer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the system calendar for the reminder screens. Events come from
 * content://com.android.calendar/events (rows marked deleted are skipped); their importance
 * (heavy, 0 to 3) is only kept in the app's cache under "key_calendar_event". With no calendar
 * provider every query answers empty / -1.
 */
public class CalendarProviderUtil {
    public static final Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");
    public static final Uri CALENDARS_URI = Uri.parse("content://com.android.calendar/calendars");
    public static final String[] WEEK_DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /** All events, earliest start first. */
    public static List<Calendarer> queryEventsByDate(Context context) {
        List<Calendarer> events = new ArrayList<>();
        Map<Integer, Integer> heavyById = new HashMap<>();
        CalendarBean bean = (CalendarBean) CacheStore.Holder.INSTANCE.get("key_calendar_event");
        if (bean != null && bean.getListId() != null) {
            for (Calendarer cached : bean.getListId()) {
                heavyById.put(cached.getEventId(), cached.getHeavy());
            }
        }
        String[] projection = {CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.RRULE};
        Cursor cursor = context.getContentResolver().query(EVENTS_URI, projection, CalendarContract.Events.DELETED + " = ?",
                new String[]{"0"}, CalendarContract.Events.DTSTART + " ASC");
        if (cursor == null) {
            return events;
        }
        try {
            while (cursor.moveToNext()) {
                Calendarer event = new Calendarer();
                event.setEventId(cursor.getInt(0));
                event.setEventTitle(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setStartTimeLong(cursor.getLong(3));
                event.setStartTime(PermissionHelper.formatTime(cursor.getLong(3)));
                if (!cursor.isNull(4)) {
                    event.setEndTime(PermissionHelper.formatTime(cursor.getLong(4)));
                }
                event.setRruel(cursor.getString(5));
                event.setMultiple(event.getRruel() != null);
                Integer heavy = heavyById.get(event.getEventId());
                event.setHeavy(heavy == null ? 0 : heavy);
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** All events, most important (highest heavy) first; equal importance keeps date order. */
    public static List<Calendarer> queryEventsByImportance(Context context) {
        List<Calendarer> events = queryEventsByDate(context);
        Collections.sort(events, new Comparator<Calendarer>() {
            @Override
            public int compare(Calendarer a, Calendarer b) {
                return Integer.compare(b.getHeavy(), a.getHeavy());
            }
        });
        return events;
    }

    /** Id of the first calendar on the device, or -1 when there is none. */
    public static int getCalendarAccountId(Context context) {
        Cursor cursor = context.getContentResolver().query(CALENDARS_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /** Whether an event with this title and description is already in the calendar. */
    public static boolean hasEvent(Context context, String title, String description) {
        String selection = CalendarContract.Events.DELETED + " = ? AND " + CalendarContract.Events.TITLE + " = ? AND "
                + CalendarContract.Events.DESCRIPTION + (description == null ? " IS NULL" : " = ?");
        String[] args = description == null ? new String[]{"0", title} : new String[]{"0", title, description};
        Cursor cursor = context.getContentResolver().query(EVENTS_URI, new String[]{CalendarContract.Events._ID}, selection, args, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** Today's weekday as an RRULE day ("MO" ... "SU"). */
    public static String getDayOfWeek() {
        return WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
