/*
 * Handles a dialog's positive button. It reports true to the wrapped result listener and then
 * closes the dialog.
 */
package app.notes.listeners;

import android.content.DialogInterface;

public class PositiveDialogListener implements DialogInterface.OnClickListener {

    public final FloatWindowManager.DialogListener dialogListener;

    public PositiveDialogListener(FloatWindowManager floatWindowManager, FloatWindowManager.DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is reported before dismiss, so the listener sees the choice while the dialog
        // is still on screen.
        dialogListener.onResult(true);
        dialog.dismiss();
    }
}
