/*
 * Clicking the bound view opens the phone-call dialog for the phone number of the detail
 * activity's item.
 */
package app.listener;

import android.view.View;

import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

/**
 * 电话
 */
public class AicaigouCallClickListener implements View.OnClickListener {

    public final AicaigouDetailActivity activity;

    public AicaigouCallClickListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time, so the dialog uses whatever item the activity holds at
        // that moment.
        AppHelper.showPhoneCallDialog(activity.activity, activity.item.phone);
    }

}
