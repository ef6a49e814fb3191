/*
 * Open-date filter listener bound to the company search activity. It keeps the activity reference
 * and declares no methods of its own.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.SelectOpenDateFragment;

public class OpenDateSelectListener implements SelectOpenDateFragment.OpenDateListener {
    public final CompanySearchNew2Activity activity;

    public OpenDateSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }
}
