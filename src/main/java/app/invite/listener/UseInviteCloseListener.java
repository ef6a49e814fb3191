/*
 * Close button handler that finishes the UseInviteCodeActivity given at construction and returns
 * to whatever screen started it.
 */
package app.invite.listener;

import android.view.View;

import com.privevia.user.invite.UseInviteCodeActivity;

public class UseInviteCloseListener implements View.OnClickListener {
    public final UseInviteCodeActivity activity;

    public UseInviteCloseListener(UseInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
