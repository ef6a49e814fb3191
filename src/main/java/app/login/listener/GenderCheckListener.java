/*
 * Turns the checked gender radio button into a numeric code on the edit screen.
 * R.id.radiobutton_nan gives 1 and R.id.radiobutton_nv gives 2; any other id leaves
 * activity.gender as it was.
 */
package app.login.listener;

import android.widget.RadioGroup;

import com.taltazo.keyuanbao.R;
import com.privevia.user.login.ui.PersonalInfoModActivity;

/**
 * 性别选择
 */
public class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
	public final PersonalInfoModActivity activity;

	public GenderCheckListener(PersonalInfoModActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radiobutton_nan) {
			activity.gender = 1;
		} else if (checkedId == R.id.radiobutton_nv) {
			activity.gender = 2;
		}
	}
}
