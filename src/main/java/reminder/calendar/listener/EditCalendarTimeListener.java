package reminder.calendar.listener;

import android.util.Log;

import a.f.a.d.d_2;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;

import java.util.Date;

public class EditCalendarTimeListener implements d_2 {
    /**
     * The activity argument is not kept; a time change is only logged.
     */
    public EditCalendarTimeListener(EditCalendarActivity activity) {

    }

    @Override
    public void a(Date date) {
        Log.i("pvTime", "onTimeSelectChanged");
    }
}
