/*
 * Dialog button handler that dismisses the dialog and opens the phone dialer with the given number
 * filled in.
 */
package app.home.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

public class DialPhoneDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final String phone;

    public DialPhoneDialogListener(HomeFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();

        // ACTION_DIAL only shows the dialer and needs no call permission, unlike the ACTION_CALL
        // used in DialPermissionListener.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        fragment.startActivity(intent);
    }
}
