/*
 * Clicking opens the map search screen from the select-search activity and then finishes that
 * activity, so going back does not return to the chooser.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;

/**
 * 点击地图搜索
 */
public class SelectSearchMapClickListener implements View.OnClickListener {

    public final SelectSearchActivity activity;

    public SelectSearchMapClickListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapSearchNewActivity.openSearch(activity.activity);
        activity.finish();
    }

}
