/*
 * Button handler for the reward dialog: it dismisses the dialog, then opens CashActivity from the
 * activity held by the owning InviteRewardCallback.
 */
package app.invite.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.privevia.user.cash.ui.CashActivity;

public class InviteCashDialogListener implements DialogInterface.OnClickListener {
    public final InviteRewardCallback owner;

    public InviteCashDialogListener(InviteRewardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.startActivity(new Intent(owner.activity, CashActivity.class));
    }
}
