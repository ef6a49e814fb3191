package app.fragment.listener;

import com.lib.accessibility.fragment.ZanCommentFragment;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.util.TextHelper;

/**
 * One class serves both pickers; isStart picks which text view receives the time. Seconds are
 * dropped.
 */
public class ZanCommentTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ZanCommentFragment fragment;
    public final boolean isStart; // true=开始时间, false=结束时间

    public ZanCommentTimeListener(ZanCommentFragment frag, boolean start) {
        this.fragment = frag;
        this.isStart = start;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Pads values under 10 to two digits, e.g. hour 9, minute 5 shows as 09:05.
        String hStr = hourOfDay < 10 ? TextHelper.concatWithInt("0", hourOfDay) : String.valueOf(hourOfDay);
        String mStr = minute < 10 ? TextHelper.concatWithInt("0", minute) : String.valueOf(minute);

        if (isStart) {
            fragment.startTimeText.setText(String.format("%s:%s", hStr, mStr));
        } else {
            fragment.endTimeText.setText(String.format("%s:%s", hStr, mStr));
        }
    }
}
