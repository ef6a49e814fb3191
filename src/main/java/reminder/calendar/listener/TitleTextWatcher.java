package reminder.calendar.listener;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

/**
 * Keeps the activity's title in step with the title field.
 */
public class TitleTextWatcher extends FieldWatcher {
    public TitleTextWatcher(CalendarAddActivity activity) {
        super(text -> activity.title = text);
    }
}
