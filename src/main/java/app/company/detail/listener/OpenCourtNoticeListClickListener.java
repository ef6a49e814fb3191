/*
 * Opens the court notice list for the company in saletrace when a view using this listener is
 * clicked; the target screen gets the company name and province code as intent extras.
 */
package app.company.detail.listener;

import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.CourtNoticeListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

public class OpenCourtNoticeListClickListener implements View.OnClickListener {
	public final SearchCompanyDetailActivity activity;
	public final CompanyDetailDO.CompanySaletraceV2p saletrace;

	public OpenCourtNoticeListClickListener(
			SearchCompanyDetailActivity activity,
			CompanyDetailDO.CompanySaletraceV2p saletrace) {
		this.activity = activity;
		this.saletrace = saletrace;
	}

	@Override
	public void onClick(View v) {
		// activity.activity serves as the context for the intent and as the caller of
		// startActivity.
		activity.activity.startActivity(TextHelper.newIntentForActivity(
				activity.activity, CourtNoticeListActivity.class,
				"extra_company_name", saletrace.company_name).putExtra(
				"extra_province_code", saletrace.province_code));
	}
}
