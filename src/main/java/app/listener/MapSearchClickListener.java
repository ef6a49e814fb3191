/*
 * Starts a map search on each click by passing the held MapSearchNewActivity to its static
 * startSearch method.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;

public class MapSearchClickListener implements View.OnClickListener {
    public final MapSearchNewActivity activity;

    public MapSearchClickListener(MapSearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MapSearchNewActivity.startSearch(activity);
    }
}
