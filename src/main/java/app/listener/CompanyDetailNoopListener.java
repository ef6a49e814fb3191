/*
 * Click listener for the company search detail screen. Its onClick body is empty, and it keeps no
 * reference to the activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanyDetailNoopListener implements View.OnClickListener {
	public CompanyDetailNoopListener(CompanySearchDetailActivity companySearchDetailActivity) {
	}
	@Override
	public void onClick(View view) {
	}
}
