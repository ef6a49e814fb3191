package app.listeners;

import com.lib.accessibility.activity.ZanCommentActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class ZanCommentTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final ZanCommentActivity activity;

    public ZanCommentTimeListener(ZanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // the picked time goes to the field whose click opened the picker, as HH:mm
        (activity.pickingStart ? activity.startTimeTv : activity.endTimeTv).setText(String.format("%02d:%02d", hourOfDay, minute));
    }
}
