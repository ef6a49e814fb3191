/*
 * Handles a dialog's negative button. It reports false to the wrapped result listener and then
 * closes the dialog.
 */
package app.notes.listeners;

import android.content.DialogInterface;

public class NegativeDialogListener implements DialogInterface.OnClickListener {
    public final FloatWindowManager.DialogListener dialogListener;

    public NegativeDialogListener(FloatWindowManager dialog, FloatWindowManager.DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is reported before dismiss, so the callback runs while the dialog is still
        // showing.
        dialogListener.onResult(false);
        dialog.dismiss();
    }
}
