/*
 * Close-button handler for a FriendRemarkDialog. It dismisses the inner dialog held in the outer
 * dialog's dialog field, not the outer instance itself.
 */
package app.ui.dialog2;

import android.view.View;

public final class AddFriendDialogDismissListener implements View.OnClickListener {
    public final FriendRemarkDialog dialog;

    public AddFriendDialogDismissListener(FriendRemarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
