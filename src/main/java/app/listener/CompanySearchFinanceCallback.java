/*
 * Holds the company search activity as the finance selection fragment's listener; this class
 * overrides no callback methods.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectFinanceFragment;

/**
 * 融资搜索
 */
public class CompanySearchFinanceCallback implements SelectFinanceFragment.FinanceListener {

    public final CompanySearchNew2Activity activity;

    public CompanySearchFinanceCallback(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

}
