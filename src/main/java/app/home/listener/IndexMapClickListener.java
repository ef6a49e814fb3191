/*
 * Handles a tap on the index screen's map data entry: records an analytics event, then calls
 * MapSearchNewActivity.openSearch with the fragment's context, without checking login first.
 */
package app.home.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.base.user.stats.event.Analytics;

public class IndexMapClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexMapClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 地图数据");
        MapSearchNewActivity.openSearch(fragment.getContext());
    }
}
