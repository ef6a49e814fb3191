/*
 * Click handler that closes the given select-search activity by calling finish on it whenever the
 * view is tapped.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.SelectSearchActivity;

public class SelectSearchCloseListener implements View.OnClickListener {

    public final SelectSearchActivity activity;

    public SelectSearchCloseListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
