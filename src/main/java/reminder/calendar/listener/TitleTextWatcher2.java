package reminder.calendar.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;

/**
 * Keeps the activity's eventTitle in step with the title field.
 */
public class TitleTextWatcher2 implements TextWatcher {
    public final EditCalendarActivity activity;

    public TitleTextWatcher2(EditCalendarActivity activity) {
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
        activity.eventTitle = s.toString();
    }
}
