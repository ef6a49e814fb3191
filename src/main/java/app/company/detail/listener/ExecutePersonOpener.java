/*
 * Click handler that opens ExecutePersonListActivity for one company. The constructor only stores
 * the detail screen and the company record, and nothing is read from them until a click arrives.
 */
package app.company.detail.listener;

import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.ExecutePersonListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

// 跳转到某个公司的被执行人列表的点击事件
public class ExecutePersonOpener implements View.OnClickListener {

    private final SearchCompanyDetailActivity activity;
    private final CompanyDetailDO.CompanySaletraceV2p companySaletrace;

    public ExecutePersonOpener(SearchCompanyDetailActivity activity, CompanyDetailDO.CompanySaletraceV2p companySaletrace) {
        this.activity = activity;
        this.companySaletrace = companySaletrace;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the detail screen's activity field. The company name goes
        // in under extra_company_name and province_code is chained onto the same Intent, both read
        // at click time.
        activity.activity.startActivity(TextHelper.newIntentForActivity(activity.activity, ExecutePersonListActivity.class,
                "extra_company_name", companySaletrace.company_name)
                .putExtra("extra_province_code", companySaletrace.province_code));
    }
}
