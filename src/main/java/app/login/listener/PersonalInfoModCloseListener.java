/*
 * Click handler that finishes the personal info editing activity without saving or sending
 * anything before it closes.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.PersonalInfoModActivity;

public class PersonalInfoModCloseListener implements View.OnClickListener {
	public final PersonalInfoModActivity activity;

	public PersonalInfoModCloseListener(PersonalInfoModActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
