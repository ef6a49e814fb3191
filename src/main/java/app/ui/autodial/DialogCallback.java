/*
 * Import menu listener that keeps the button listener that opened the dialog, giving dialog
 * handlers a path back to the dialing screen.
 */
package app.ui.autodial;

import app.dial.dialogs.ImportMenuDialog;

public class DialogCallback implements ImportMenuDialog.ImportMenuListener {
    public final ShowDialogClickListener owner;

    public DialogCallback(ShowDialogClickListener owner) {
        this.owner = owner;
    }
}
