package app.contactsupport;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

/**
 * "防封号拨号" in the dialing-method dialog: opens the 防封号 dialer with the number filled in.
 */
public class FfhDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String phone;

    public FfhDialogClickListener(Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, FfhActivity.class);
        intent.putExtra("extra_phone", phone);
        activity.startActivity(intent);
    }
}
