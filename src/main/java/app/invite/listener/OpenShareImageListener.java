/*
 * Opens the share image screen from the invite screen. When qrCodeImage is not -1 it is first
 * copied into the static ShareInviteImageActivity.qrCodeRes; otherwise that static keeps whatever
 * value it held before.
 */
package app.invite.listener;

import android.content.Intent;
import android.view.View;

import com.privevia.user.invite.InviteActivity;
import com.privevia.user.invite.ShareInviteImageActivity;

public class OpenShareImageListener implements View.OnClickListener {
    public final InviteActivity activity;

    public OpenShareImageListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.qrCodeImage != -1) {
            ShareInviteImageActivity.qrCodeRes = activity.qrCodeImage;
        }
        activity.startActivity(new Intent(activity, ShareInviteImageActivity.class));
    }
}
