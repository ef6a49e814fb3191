/*
 * Close button handler for the personal info screen; a click finishes the activity and returns to
 * the screen beneath it.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.PersonalInfoActivity;

public class PersonalInfoCloseListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoCloseListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
