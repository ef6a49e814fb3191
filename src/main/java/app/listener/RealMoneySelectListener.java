package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectRealMoneyFragment;

/**
 * Real-money filter callback bound to the company search activity. It stores the activity and
 * declares no methods of its own.
 */
public class RealMoneySelectListener implements SelectRealMoneyFragment.FilterCallback {
    public final CompanySearchNew2Activity activity;

    public RealMoneySelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }
}
