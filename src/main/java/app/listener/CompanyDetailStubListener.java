/*
 * Click listener for the company search detail screen. It performs no action on click and stores
 * no reference.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanyDetailStubListener implements View.OnClickListener {
	public CompanyDetailStubListener(CompanySearchDetailActivity companySearchDetailActivity) {
	}
	@Override
	public void onClick(View view) {
	}
}
