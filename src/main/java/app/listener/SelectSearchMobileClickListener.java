/*
 * Clicking opens the mobile number search screen from the select-search activity and then finishes
 * that activity, so going back does not return to the chooser.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;

/**
 * 点击手机号搜索
 */
public class SelectSearchMobileClickListener implements View.OnClickListener {

    public final SelectSearchActivity activity;

    public SelectSearchMobileClickListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobileSearchNewActivity.start(activity.activity);
        activity.finish();
    }

}
