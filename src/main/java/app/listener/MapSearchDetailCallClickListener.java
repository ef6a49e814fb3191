/*
 * Clicking the bound view opens the phone-call dialog for the tel of the map result being shown,
 * with the detail activity's hostActivity as context.
 */
package app.listener;

import android.view.View;

import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.ui.MapSearchDetailActivity;

/**
 * 打电话
 */
public class MapSearchDetailCallClickListener implements View.OnClickListener {

    public final MapSearchDetailActivity activity;

    public MapSearchDetailCallClickListener(MapSearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.showPhoneCallDialog(activity.hostActivity, activity.gaodeDO.tel);
    }

}
