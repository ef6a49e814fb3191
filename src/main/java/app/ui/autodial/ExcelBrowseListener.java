/*
 * Dialog button handler that closes the dialog and opens the Excel browse screen. It reaches a
 * Context through the callback chain owner, then dialing screen, then its activity.
 */
package app.ui.autodial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.taltazo.keyuanbao.ui.autodial.ExcelBrowseActivity;

public class ExcelBrowseListener implements DialogInterface.OnClickListener
{
    public final DialogCallback dialog;

    public ExcelBrowseListener(DialogCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialing screen's activity field supplies the Context for both the Intent and
        // startActivity.
        Context activity = this.dialog.owner.activity.activity;
        activity.startActivity(new Intent(activity, ExcelBrowseActivity.class));
    }
}
