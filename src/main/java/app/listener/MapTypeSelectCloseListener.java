/*
 * Click handler that finishes MapTypeSelectActivity, closing that screen when the attached view is
 * tapped.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapTypeSelectActivity;

public class MapTypeSelectCloseListener implements View.OnClickListener {

    public final MapTypeSelectActivity activity;

    public MapTypeSelectCloseListener(MapTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
