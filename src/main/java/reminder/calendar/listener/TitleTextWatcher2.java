package reminder.calendar.listener;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;

/**
 * Keeps the activity's eventTitle in step with the title field.
 */
public class TitleTextWatcher2 extends FieldWatcher {
    public TitleTextWatcher2(EditCalendarActivity activity) {
        super(text -> activity.eventTitle = text);
    }
}
