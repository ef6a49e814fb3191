/*
 * Implements the company-type selection callback interface for the company search screen. It
 * declares no methods of its own and only stores the activity.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectCompanyTypeFragment;

/**
 * 企业采集  企业类型选择 回调
 */
public class CompanyTypeSelectListener implements SelectCompanyTypeFragment.CompanyTypeSelectListener {
    public final CompanySearchNew2Activity activity;

    public CompanyTypeSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }
}
