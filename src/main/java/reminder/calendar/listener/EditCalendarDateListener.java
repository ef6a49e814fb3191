/*
 * Handles a time picked on the edit-calendar screen and accepts it only if it is at least five
 * seconds from now.
 */
package reminder.calendar.listener;

import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;

import app.common.PermissionHelper;

import java.util.Date;

public class EditCalendarDateListener implements OnTimeSelectListener {
    public final EditCalendarActivity activity;

    public EditCalendarDateListener(EditCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {

        // `startMillis` holds that limit, not the event start; a pick at or after it is accepted.
        activity.startMillis = (System.currentTimeMillis() + 5000);
        if (date.getTime() < activity.startMillis) {
            // On rejection, `startTimeLong` is reset from `calendarer`'s stored start time and
            // `startTimeView` is left showing its previous text.
            activity.startTimeLong = activity.calendarer.getStartTimeLong();
            Toast.makeText(activity, "时间不能早于当前时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.startTimeLong = date.getTime();
            String eventTimeStr = PermissionHelper.formatTime(activity.startTimeLong);
            activity.startTimeView.setText(eventTimeStr);
        }
    }
}
