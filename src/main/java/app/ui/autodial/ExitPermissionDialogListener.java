/*
 * Dialog button handler for the dialing screen. It dismisses the dialog and requests the phone
 * call and call log permissions. If they are denied, the dialing screen finishes; if they are
 * granted, nothing further happens here.
 */
package app.ui.autodial;

import android.Manifest;
import android.content.DialogInterface;

import app.common.PermissionHelper;
import common.permission.PermissionCallback;

import com.taltazo.keyuanbao.ui.autodial.DialingActivity;

public class ExitPermissionDialogListener implements DialogInterface.OnClickListener
{
    public final DialingActivity activity;

    public ExitPermissionDialogListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionHelper.requestPermissions(activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                activity.finish();
            }

            @Override
            public void onGranted() {}
        }, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
    }
}
