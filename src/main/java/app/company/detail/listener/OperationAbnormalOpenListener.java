/*
 * Click handler on the company detail screen that opens OperationAbnormalListActivity for the
 * company in the given saletrace record. It forwards that company's name and province code as
 * intent extras.
 */
package app.company.detail.listener;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;

import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.OperationAbnormalListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

/**
 * 进入异常经营页面
 */
public class OperationAbnormalOpenListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;
    public final CompanyDetailDO.CompanySaletraceV2p saletrace;

    public OperationAbnormalOpenListener(SearchCompanyDetailActivity activity, CompanyDetailDO.CompanySaletraceV2p saletrace) {
        this.activity = activity;
        this.saletrace = saletrace;
    }

    @Override public void onClick(View v) {
        // Uses the detail activity's activity field as the context for building and starting the
        // intent. Name and code come from the record at the moment of the click.
        SearchCompanyDetailActivity context = activity.activity;
        String companyName = saletrace.company_name;
        int provinceCode = saletrace.province_code;
        // OperationAbnormalListActivity expects the keys extra_company_name and
        // extra_province_code, the same keys the other detail list openers use.
        Intent intent = TextHelper.newIntentWithExtra(context, OperationAbnormalListActivity.class, "extra_company_name", companyName);
        intent.putExtra("extra_province_code", provinceCode);
        context.startActivity(intent);
    }

}
