/*
 * Picker scroll-change listener for the add-calendar screen; it ignores the activity passed in and
 * only logs each change under tag `"pvTime"`.
 */
package reminder.calendar.listener;

import android.util.Log;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

import java.util.Date;

public class CalendarAddTimeListener implements OnTimeSelectChangeListener {
    public CalendarAddTimeListener(CalendarAddActivity activity) {

    }

    @Override
    public void onTimeSelectChanged(Date date) {

        Log.i("pvTime", "onTimeSelectChanged");
    }
}
