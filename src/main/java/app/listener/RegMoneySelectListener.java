/*
 * Implements the registered-capital selection callback for the company search screen. It declares
 * no methods of its own and only stores the activity.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectRegMoneyFragment;

/**
 * 企业采集  注册资金选择 回调
 */
public class RegMoneySelectListener implements SelectRegMoneyFragment.Callback {

    public final CompanySearchNew2Activity activity;

    public RegMoneySelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }
}
