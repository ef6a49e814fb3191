/*
 * Finishes the map search activity it was built with whenever the bound view is clicked; no other
 * state is touched.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;

public class CloseMapSearchClickListener implements View.OnClickListener {

    public final MapSearchNewActivity activity;

    public CloseMapSearchClickListener(MapSearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
