package reminder.calendar.listener;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

/**
 * Keeps the activity's description in step with the content field.
 */
public class ContentTextWatcher extends FieldWatcher {
    public ContentTextWatcher(CalendarAddActivity activity) {
        super(text -> activity.description = text);
    }
}
