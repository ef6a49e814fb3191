/*
 * Clicking opens the company search screen from the select-search activity and then finishes that
 * activity, so going back does not return to the chooser.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;

/**
 * 企业主体搜索
 */
public class SelectSearchCompanyClickListener implements View.OnClickListener {

    public final SelectSearchActivity activity;

    public SelectSearchCompanyClickListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CompanySearchNew2Activity.start(activity.activity);
        activity.finish();
    }

}
