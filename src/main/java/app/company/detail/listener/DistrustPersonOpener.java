/*
 * Click handler that opens DistrustPersonListActivity for one company. The constructor only stores
 * the detail screen and the company record, and nothing is read from them until a click arrives.
 */
package app.company.detail.listener;

import android.view.View;

import app.util.TextHelper;
import com.taltazo.keyuanbao.api.CompanyDetailDO;
import com.taltazo.keyuanbao.ui.company_detail.DistrustPersonListActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

// 跳转到某个公司的失信人列表的点击事件
public class DistrustPersonOpener implements View.OnClickListener {

    private final SearchCompanyDetailActivity activity;
    private final CompanyDetailDO.CompanySaletraceV2p companySaletrace;

    public DistrustPersonOpener(SearchCompanyDetailActivity activity, CompanyDetailDO.CompanySaletraceV2p companySaletrace) {
        this.activity = activity;
        this.companySaletrace = companySaletrace;
    }

    @Override
    public void onClick(View v) {
        // The name is passed to TextHelper under extra_company_name, and the province code is
        // chained onto the same Intent. Both are read at click time, so the values current then
        // are sent.
        activity.activity.startActivity(TextHelper.newIntentForActivity(activity.activity, DistrustPersonListActivity.class,
                "extra_company_name", companySaletrace.company_name)
                .putExtra("extra_province_code", companySaletrace.province_code));
    }
}
