/*
 * Handles the new-user reward request reply. A failure shows the message. A success saves the
 * returned user and shows a cancelable dialog whose button, through InviteCashDialogListener,
 * dismisses the dialog and opens the cash screen.
 */
package app.invite.listener;

import app.base.widget.dialog.MessageDialog.Builder;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserRequestBase;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.InviteActivity;

public class InviteRewardCallback implements UserRequestBase.UserRequestListener {
    public final InviteActivity activity;

    public InviteRewardCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object o) {
        UserDO user = (UserDO) o;
        UserHelper.saveUser(user);

        Builder builder = new Builder(activity);
        builder.message = "100元新人奖励金已到账，请前往提现界面进行提现";
        builder.cancelable = true;
        // The listener receives this callback rather than the activity, and reads activity from it
        // to start CashActivity.
        InviteCashDialogListener listener = new InviteCashDialogListener(this);
        builder.buttonText = "去提现";
        builder.buttonListener = listener;
        builder.create().show();
    }


}
