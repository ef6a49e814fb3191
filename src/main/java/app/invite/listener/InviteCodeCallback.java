/*
 * Handles the reply to submitting an invite code. A failure shows the message. A success saves the
 * returned user, then shows a one-button dialog whose InviteSuccessDismissListener closes
 * UseInviteCodeActivity.
 */
package app.invite.listener;

import app.base.widget.dialog.MessageDialog.Builder;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserRequestBase;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.UseInviteCodeActivity;

public class InviteCodeCallback implements UserRequestBase.UserRequestListener {

    public final UseInviteCodeActivity activity;

    public InviteCodeCallback(UseInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object o) {
        UserDO user = (UserDO) o;
        // The user is saved before the dialog appears, so the stored data is already updated
        // whether or not the button is pressed.
        UserHelper.saveUser(user);
        Builder builder = new Builder(activity);
        builder.message = "邀请码填写成功";
        // The listener is handed this callback so it can reach activity and finish it.
        InviteSuccessDismissListener listener = new InviteSuccessDismissListener(this);
        builder.buttonText = "确定";
        builder.buttonListener = listener;
        builder.create().show();
    }
}
