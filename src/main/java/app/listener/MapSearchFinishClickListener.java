/*
 * Click handler that closes the map search result screen by finishing its activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

public class MapSearchFinishClickListener implements View.OnClickListener {
    public final MapSearchResultActivity activity;

    public MapSearchFinishClickListener(MapSearchResultActivity gaodeSearchResultActivity) {
        this.activity = gaodeSearchResultActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
