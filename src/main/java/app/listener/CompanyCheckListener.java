/*
 * Copies a compound button's checked state into the company search screen's public checked field
 * on every change.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;

public class CompanyCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final CompanySearchNew2Activity activity;
	public CompanyCheckListener(CompanySearchNew2Activity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		// z is the button's new state.
		this.activity.checked = z;
	}
}
