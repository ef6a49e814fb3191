/*
 * Shows a phone call dialog when the detail screen's phone field is clicked, passing the stored
 * string unchanged to AppHelper.showPhoneCallDialog. CompanyDetailCallback builds that string as
 * two numbers joined by a semicolon.
 */
package app.company.detail.listener;

import android.view.View;

import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

public class PhoneClickListener implements View.OnClickListener {

	public final SearchCompanyDetailActivity activity;
	public final String numbers;
	public PhoneClickListener(SearchCompanyDetailActivity activity, String numbers) {
		this.activity = activity;
		this.numbers = numbers;
	}
	@Override
	public void onClick(View v) {
		AppHelper.showPhoneCallDialog(activity.activity,numbers);
	}
	
}
