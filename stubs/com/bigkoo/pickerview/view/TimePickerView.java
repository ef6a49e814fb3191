// Stand-in for Android-PickerView's time picker (the library is not served by Maven Central): a
// wheel for each of year, month, day, hour, minute, second that options.type switches on; 确定
// reports the time to the time listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        boolean[] type = options.type != null ? options.type : new boolean[]{true, true, true, false, false, false};
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            WheelView wheel = addWheel();
            if (options.label) {
                wheel.setLabel(LABELS[i]);
            }
            wheel.setAdapter(new NumericWheelAdapter(MIN[i], MAX[i]));
            wheel.setCurrentItem(start.get(FIELDS[i]) + (i == 1 ? 1 : 0) - MIN[i]);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (options.timeListener != null) {
                    options.timeListener.onTimeSelectChanged(getTime());
                }
            });
            wheels[i] = wheel;
        }
    }

    /** The time the wheels show; fields without a wheel keep the start time's value. */
    public Date getTime() {
        Calendar calendar = (Calendar) start.clone();
        calendar.set(Calendar.MILLISECOND, 0);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = MIN[i] + wheels[i].getCurrentItem() - (i == 1 ? 1 : 0);
            if (i == 2) {
                day = value;
            } else {
                calendar.set(FIELDS[i], value);
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    @Override
    protected void onConfirm() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getTime(), anchorView);
        }
    }
}
