/*
 * Opens BrandListActivity from the company detail screen, passing the clicked company's name and
 * province code as intent extras.
 */
package app.company.detail.listener;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.BrandListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

public class BrandListClickListener implements View.OnClickListener {

	public final SearchCompanyDetailActivity activity;
	public final CompanyDetailDO.CompanySaletraceV2p company;
	public BrandListClickListener(SearchCompanyDetailActivity activity, CompanyDetailDO.CompanySaletraceV2p company) {
		this.activity = activity;
		this.company = company;
	}
	@Override
	public void onClick(View v) {
		// Name and province code are read when the click happens, from the company record given to
		// the constructor. The receiving screen has to use the same key strings,
		// extra_company_name and extra_province_code, to get them back.
		String companyName = company.company_name;
		int provinceCode = company.province_code;
		Intent intent = TextHelper.newIntentForActivity(activity.activity,
				BrandListActivity.class,
				"extra_company_name",
				companyName);
		intent.putExtra("extra_province_code",
				provinceCode);
		activity.activity.startActivity(intent);
	}
	
}
