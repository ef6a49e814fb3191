/*
 * Button handler for the invite success dialog: it dismisses the dialog, then finishes the
 * UseInviteCodeActivity reached through the InviteCodeCallback.
 */
package app.invite.listener;

import android.content.DialogInterface;

public class InviteSuccessDismissListener implements DialogInterface.OnClickListener {
    public final InviteCodeCallback callback;

    public InviteSuccessDismissListener(InviteCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.finish();
    }


}
