/*
 * Switches automatic dialing on the dialing screen. Checking sends message 33 to the timer
 * handler, clears idle and every record's dialing flag, redraws the list and calls onRestart.
 * Unchecking removes pending message 33 and stops dialing.
 */
package app.ui.autodial;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.ui.autodial.DialingActivity;

public class DialingCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final DialingActivity activity;

    public DialingCheckListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.timerView.timerHandler.sendEmptyMessage(33);
            activity.idle = false;
            for (DialRecordEntity entity : activity.adapter.dataList) {
                entity.isDialing = false;
            }
            activity.adapter.notifyDataSetChanged();
            activity.onRestart();
        }
        else {
            // Removing pending message 33 keeps a queued one from being delivered after the switch
            // goes off.
            activity.timerView.timerHandler.removeMessages(33);
            activity.stopDialing();
        }
    }
}
