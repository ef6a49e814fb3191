package reminder.calendar.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

/**
 * Keeps the activity's description in step with the content field.
 */
public class ContentTextWatcher implements TextWatcher {
    public final CalendarAddActivity activity;

    public ContentTextWatcher(CalendarAddActivity activity) {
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
        activity.description = s.toString();
    }
}
