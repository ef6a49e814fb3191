/*
 * Click handler on the company detail screen that opens FinanceListActivity for the company in the
 * given saletrace record. It passes that company's name and province code as extras.
 */
package app.company.detail.listener;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;

import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.FinanceListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

/**
 * 进入融资信息页面
 */
public class FinanceListOpenListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;
    public final CompanyDetailDO.CompanySaletraceV2p saletrace;

    public FinanceListOpenListener(SearchCompanyDetailActivity activity, CompanyDetailDO.CompanySaletraceV2p saletrace) {
        this.activity = activity;
        this.saletrace = saletrace;
    }

    @Override public void onClick(View v) {
        // The context is the detail activity's own activity field, not the stored reference. Name
        // and code are read when the click happens, so later edits to the record are picked up.
        SearchCompanyDetailActivity context = activity.activity;
        String companyName = saletrace.company_name;
        int provinceCode = saletrace.province_code;
        // The list screen gets the name under extra_company_name and the code under
        // extra_province_code, so these keys must match what it reads.
        Intent intent = TextHelper.newIntentWithExtra(context, FinanceListActivity.class, "extra_company_name", companyName);
        intent.putExtra("extra_province_code", provinceCode);
        context.startActivity(intent);
    }

}
