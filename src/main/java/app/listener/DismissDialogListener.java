/*
 * Dialog button handler that only dismisses the dialog; the constructor argument is ignored.
 */
package app.listener;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(ContactDialogListener contactDialogHolder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
