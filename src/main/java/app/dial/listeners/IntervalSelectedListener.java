/*
 * Spinner listener that stores the chosen dial interval through ToastUtil.put, under group
 * dial_config and key dial_interval.
 */
package app.dial.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialSettingFragment;

import app.common.base.util.ToastUtil;

public class IntervalSelectedListener implements AdapterView.OnItemSelectedListener{

    /**
     * Positions index directly into this array, so it must list values in the same order as the
     * spinner entries. For example, position 0 stores intervals[0].
     */
    public final Integer[] intervals;

    public IntervalSelectedListener(DialSettingFragment fragment, Integer[] intervals) {
        this.intervals = intervals;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.put("dial_config", "dial_interval", intervals[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
