package reminder.calendar.listener;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;

/**
 * Keeps the activity's eventDescription in step with the content field.
 */
public class ContentTextWatcher2 extends FieldWatcher {
    public ContentTextWatcher2(EditCalendarActivity activity) {
        super(text -> activity.eventDescription = text);
    }
}
