/*
 * Copies a check box's state into the activity's onlyPhoneSearch flag on every toggle, so later
 * reads of the flag see the latest state.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.ui.AicaigouActivity;

public class AicaigouCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AicaigouActivity activity;

    public AicaigouCheckListener(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlyPhoneSearch = isChecked;
    }
}
