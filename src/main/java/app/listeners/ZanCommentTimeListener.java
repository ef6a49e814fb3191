package app.listeners;

import com.lib.accessibility.activity.ZanCommentActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class ZanCommentTimeListener implements TimePickerDialog.OnTimeSetListener {

    public ZanCommentTimeListener(ZanCommentActivity activity) {
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
    }
}
