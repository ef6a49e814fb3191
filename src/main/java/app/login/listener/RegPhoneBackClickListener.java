/*
 * Closes the phone registration step when its back control is clicked, which returns to the
 * nickname step beneath it.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.RegPhoneActivity;

/**
 * 返回
 */
public class RegPhoneBackClickListener implements View.OnClickListener {

    public final RegPhoneActivity activity;

    public RegPhoneBackClickListener(RegPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
