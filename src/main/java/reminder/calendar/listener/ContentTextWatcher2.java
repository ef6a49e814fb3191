package reminder.calendar.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;

/**
 * Keeps the activity's eventDescription in step with the content field.
 */
public class ContentTextWatcher2 implements TextWatcher {
    public final EditCalendarActivity activity;

    public ContentTextWatcher2(EditCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.eventDescription = s.toString();
    }
}
