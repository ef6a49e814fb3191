package app.company.detail.listener;

import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.ProductCopyrightListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

public class OpenProductCopyrightListClickListener implements View.OnClickListener {
	public final SearchCompanyDetailActivity activity;
	public final CompanyDetailDO.CompanySaletraceV2p saletrace;

	public OpenProductCopyrightListClickListener(
			SearchCompanyDetailActivity activity,
			CompanyDetailDO.CompanySaletraceV2p saletrace) {
		this.activity = activity;
		this.saletrace = saletrace;
	}

	@Override
	public void onClick(View v) {
		// saletrace fields are read now, not at construction, so any edits made to that object in
		// between are the ones sent.
		activity.activity.startActivity(TextHelper.newIntentForActivity(
				activity.activity, ProductCopyrightListActivity.class,
				"extra_company_name", saletrace.company_name)
				.putExtra("extra_province_code", saletrace.province_code));
	}
}
