/*
 * Finishes ResetPassStep3Activity when the view it is attached to is clicked; nothing is sent or
 * saved.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.ResetPassStep3Activity;

public class ResetPassFinishClickListener implements View.OnClickListener {
    public final ResetPassStep3Activity activity;

    public ResetPassFinishClickListener(ResetPassStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
