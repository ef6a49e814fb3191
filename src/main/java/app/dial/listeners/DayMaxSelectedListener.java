/*
 * Spinner listener that stores the chosen daily maximum through ToastUtil.put, under group
 * dial_config and key dial_day_max.
 */
package app.dial.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialSettingFragment;

import app.common.base.util.ToastUtil;

public class DayMaxSelectedListener implements AdapterView.OnItemSelectedListener{

    /**
     * Positions index straight into this array, so its order must match the spinner's entries. For
     * example, position 2 stores dayMaxValues[2].
     */
    public final Integer[] dayMaxValues;

    public DayMaxSelectedListener(DialSettingFragment fragment, Integer[] dayMaxValues) {
        this.dayMaxValues = dayMaxValues;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.put("dial_config", "dial_day_max", dayMaxValues[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
