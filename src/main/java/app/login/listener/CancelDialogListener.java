/*
 * Dialog button handler that, for any button, only dismisses its dialog and leaves the activity
 * and its state untouched.
 */
package app.login.listener;

import android.content.DialogInterface;

import com.privevia.user.login.ui.PersonalInfoActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(PersonalInfoActivity personalInfoActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
