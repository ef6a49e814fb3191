/*
 * Closes the nickname registration screen when its back control is clicked, which returns to the
 * screen beneath it.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.RegNicknameActivity;

/**
 * 返回
 */
public class RegNicknameBackClickListener implements View.OnClickListener {

    public final RegNicknameActivity activity;

    public RegNicknameBackClickListener(RegNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
