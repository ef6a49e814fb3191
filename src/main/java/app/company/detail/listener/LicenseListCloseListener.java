/*
 * Closes LicenseListActivity when the bound view is clicked, by calling finish on the activity
 * given to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.LicenseListActivity;

/** 证照资质-关闭事件管理 */
public class LicenseListCloseListener implements View.OnClickListener {

    private final LicenseListActivity activity;

    public LicenseListCloseListener(LicenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
