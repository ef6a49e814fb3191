package app.contactsupport;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "本机拨号" in the dialing-method dialog: the phone's own dialer with the number filled in.
 */
public class DialClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String phone;

    public DialClickListener(Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppHelper.dialPhone(activity, phone);
    }
}
