/*
 * On click, hides the stop-search text and sets the result screen's searching flag to false.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

public class MapResultHideListener implements View.OnClickListener {
    public final MapSearchResultActivity activity;

    public MapResultHideListener(MapSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tvStopSearch.setVisibility(View.GONE);
        activity.searching = false;
    }
}
