/*
 * Click handler that opens a policy page in H5WebviewActivity, started from the invite screen. The
 * address is fixed in this method and not read from the activity.
 */
package app.invite.listener;

import android.view.View;

import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.user.invite.InviteActivity;

public class OpenPolicyPageListener implements View.OnClickListener {
    public final InviteActivity activity;

    public OpenPolicyPageListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = "http://pages.example/index.php/home/index/page.html?id=51";
        H5WebviewActivity.start(activity, url);
    }
}
