/*
 * Clicking the bound view opens the phone-call dialog for the tel number of the detail activity's
 * item, read at the moment of the click.
 */
package app.listener;

import android.view.View;

import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

public class AicaigouTelClickListener implements View.OnClickListener {

    public final AicaigouDetailActivity activity;

    public AicaigouTelClickListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.showPhoneCallDialog(activity.activity, activity.item.tel);
    }

}
