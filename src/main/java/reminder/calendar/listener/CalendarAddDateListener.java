/*
 * Handles a time chosen in the add-calendar picker: it accepts it only if it is at least five
 * seconds ahead and, if so, shows it formatted and marks a time as selected.
 */
package reminder.calendar.listener;

import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.privevia.assemble.reminder.activity.CalendarAddActivity;

import app.common.PermissionHelper;

import java.util.Date;

public class CalendarAddDateListener implements OnTimeSelectListener {
    public final CalendarAddActivity activity;

    public CalendarAddDateListener(CalendarAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {

        // `startTime` is written even when the choice is rejected below; only `displayTimeText`
        // and `timeSelected` are left unchanged.
        activity.startTime = date.getTime();
        // For example, at 10:00:00 a pick of 10:00:03 is under the 10:00:05 limit, so only the
        // toast is shown.
        activity.pendingTime = (System.currentTimeMillis() + 5000);

        if (activity.startTime < activity.pendingTime) {
            Toast.makeText(activity, "时间不能早于当前时间", Toast.LENGTH_SHORT).show();
        }

        if (activity.startTime >= activity.pendingTime) {
            String timeFormShow = PermissionHelper.formatTime(activity.startTime);
            activity.displayTimeText.setText(timeFormShow);
            activity.timeSelected = true;
        }
    }
}
