package reminder.calendar.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

/**
 * Keeps the activity's title in step with the title field.
 */
public class TitleTextWatcher implements TextWatcher {
    public final CalendarAddActivity activity;

    public TitleTextWatcher(CalendarAddActivity activity) {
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
        activity.title = s.toString();
    }
}
