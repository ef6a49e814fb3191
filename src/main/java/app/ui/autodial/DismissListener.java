/*
 * Dialog button handler that only dismisses the dialog; the constructor ignores its argument.
 */
package app.ui.autodial;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener
{
    public DismissListener(DialogCallback dialog) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
