/*
 * Opens SoftwareCopyrightListActivity from the company detail screen, passing the clicked
 * company's name and province code as intent extras.
 */
package app.company.detail.listener;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;
import com.taltazo.keyuanbao.ui.company_detail.SoftwareCopyrightListActivity;

public class SoftwareCopyrightClickListener implements View.OnClickListener {

	public final SearchCompanyDetailActivity activity;
	public final CompanyDetailDO.CompanySaletraceV2p company;
	public SoftwareCopyrightClickListener(SearchCompanyDetailActivity activity, CompanyDetailDO.CompanySaletraceV2p company) {
		this.activity = activity;
		this.company = company;
	}
	@Override
	public void onClick(View v) {
		// Both values are read at click time from the record given to the constructor. The key
		// strings extra_company_name and extra_province_code must match what
		// SoftwareCopyrightListActivity reads.
		String companyName = company.company_name;
		int provinceCode = company.province_code;
		Intent intent = TextHelper.newIntentForActivity(activity.activity,
				SoftwareCopyrightListActivity.class,
				"extra_company_name",
				companyName);
		intent.putExtra("extra_province_code",
				provinceCode);
		activity.activity.startActivity(intent);
	}
	
}
