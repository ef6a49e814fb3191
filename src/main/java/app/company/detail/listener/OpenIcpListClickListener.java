/*
 * Opens the ICP list for the company in saletrace on click, with company_name sent under
 * extra_company_name and province_code under extra_province_code.
 */
package app.company.detail.listener;

import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.ICPListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

public class OpenIcpListClickListener implements View.OnClickListener {
	public final SearchCompanyDetailActivity activity;
	public final CompanyDetailDO.CompanySaletraceV2p saletrace;

	public OpenIcpListClickListener(SearchCompanyDetailActivity activity,
			CompanyDetailDO.CompanySaletraceV2p saletrace) {
		this.activity = activity;
		this.saletrace = saletrace;
	}

	@Override
	public void onClick(View v) {
		// The fields are read when the click happens, so saletrace must not be null by then, or
		// this line throws a NullPointerException.
		activity.activity.startActivity(TextHelper.newIntentForActivity(
				activity.activity, ICPListActivity.class,
				"extra_company_name", saletrace.company_name).putExtra(
				"extra_province_code", saletrace.province_code));
	}
}
