/*
 * Copies a checkbox's checked state into the Alibaba screen's onlyPhoneSearch flag, which the
 * Excel export later sends with its request.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.ui.AlibabaActivity;

public class AlibabaCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AlibabaActivity activity;
    public AlibabaCheckedListener(AlibabaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlyPhoneSearch = isChecked;
    }
}
