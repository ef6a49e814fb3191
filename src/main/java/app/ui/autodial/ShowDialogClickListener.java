/*
 * Opens the import menu on the dialing screen. It attaches a DialogCallback holding this listener
 * so dialog handlers can reach the dialing screen through owner.
 */
package app.ui.autodial;

import android.view.View;

import app.dial.dialogs.ImportMenuDialog;

import com.taltazo.keyuanbao.ui.autodial.DialingActivity;

public class ShowDialogClickListener implements View.OnClickListener {
    public final DialingActivity activity;

    public ShowDialogClickListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImportMenuDialog dialog = new ImportMenuDialog(activity);
        ShowDialogClickListener listener = this;
        // The listener is attached before show so it is in place before the dialog appears.
        dialog.listener = new DialogCallback(listener);
        dialog.show();
    }
}
