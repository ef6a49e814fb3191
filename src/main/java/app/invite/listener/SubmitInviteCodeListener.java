/*
 * Submit handler for the invite code screen. It rejects an empty code with a toast. Otherwise it
 * sends the activity user's id and the entered code in a write-invite-code request, and
 * InviteCodeCallback reacts to the reply.
 */
package app.invite.listener;

import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.net.UserRequestBase;
import app.user.net.UserTypeRefB;
import app.user.net.UserRequestCallbackB;
import app.util.TextHelper;

import android.text.TextUtils;
import android.view.View;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.UseInviteCodeActivity;

public class SubmitInviteCodeListener implements View.OnClickListener {
    public final UseInviteCodeActivity activity;

    public SubmitInviteCodeListener(UseInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UseInviteCodeActivity inviteCodeActivity = activity;
        String content = inviteCodeActivity.inviteCodeInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("邀请码不得为空");
            return;
        }

        UserRequestBase api = new UserRequestBase();
        // Uses the user already stored on the activity, not a fresh lookup, so activity.user must
        // be set before this click or reading its id fails.
        UserDO user = inviteCodeActivity.user;
        int userId = user.id;
        InviteCodeCallback inviteCodeCallback = new InviteCodeCallback(inviteCodeActivity);

        // The request is created from a base address and a path through TextHelper.createParams,
        // and it is given both parameters before build is called.
        HttpRequest request = TextHelper.createParams("http://api.example/user", "/writeInviteCode");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("use_invite_code", content);
        request.build();

        api.request(request, new UserTypeRefB(api), new UserRequestCallbackB(api,
                inviteCodeCallback));
    }
}
