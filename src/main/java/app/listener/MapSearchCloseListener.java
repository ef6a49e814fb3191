/*
 * Click handler that closes the given map search detail activity by calling finish on it whenever
 * the view is tapped.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchDetailActivity;

public class MapSearchCloseListener implements View.OnClickListener {

    public final MapSearchDetailActivity activity;

    public MapSearchCloseListener(MapSearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
