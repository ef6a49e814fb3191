/*
 * Click listener for the add-calendar cancel button; it ignores the activity it is given and only
 * writes an info log under tag `"pvTime"`.
 */
package reminder.calendar.listener;

import android.util.Log;
import android.view.View;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

public class CalendarAddCancelListener implements View.OnClickListener {

    public CalendarAddCancelListener(CalendarAddActivity activity) {

    }

    @Override
    public void onClick(View v) {
        Log.i("pvTime", "onCancelClickListener");
    }
}
