/*
 * Click listener for the company search detail screen. Its handler has an empty body, and it does
 * not keep the activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanyDetailClickListener implements View.OnClickListener {
	public CompanyDetailClickListener(CompanySearchDetailActivity companySearchDetailActivity) {
	}
	@Override
	public void onClick(View view) {
	}
}
