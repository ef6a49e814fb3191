/*
 * Keeps the map search screen's phone-only flag equal to the checkbox: each check change copies
 * isChecked straight into the activity's onlySearchPhone field.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;

public class MapSearchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MapSearchNewActivity activity;

    public MapSearchCheckedListener(MapSearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlySearchPhone = isChecked;
    }
}
