/*
 * Handles a tap on the home screen's map data entry: records an analytics event, then calls
 * MapSearchNewActivity.openSearch with the fragment's context, without checking login first.
 */
package app.home.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.base.user.stats.event.Analytics;

public class HomeMapClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeMapClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 地图数据");
        MapSearchNewActivity.openSearch(fragment.getContext());
    }
}
