/*
 * Dialog holder with two roles. The Activity constructor makes an outer instance that keeps the
 * activity, and the themed constructor makes a shown dialog. Handlers such as
 * AddFriendDialogDismissListener dismiss whatever is held in the dialog field.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class FriendRemarkDialog extends Dialog {

    public FriendRemarkDialog dialog;
    public Activity activity;

    public FriendRemarkDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public FriendRemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
