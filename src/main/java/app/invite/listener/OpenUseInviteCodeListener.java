/*
 * Click handler that opens UseInviteCodeActivity from the invite screen and leaves InviteActivity
 * underneath; it does the same as InviteUseCodeListener.
 */
package app.invite.listener;

import android.content.Intent;
import android.view.View;

import com.privevia.user.invite.InviteActivity;
import com.privevia.user.invite.UseInviteCodeActivity;

public class OpenUseInviteCodeListener implements View.OnClickListener {
    public final InviteActivity activity;

    public OpenUseInviteCodeListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UseInviteCodeActivity.class));
    }
}
