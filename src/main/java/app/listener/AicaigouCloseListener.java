/*
 * Click handler that closes the given Aicaigou detail activity by calling finish on it whenever
 * the clicked view is tapped.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

public class AicaigouCloseListener implements View.OnClickListener {

    public final AicaigouDetailActivity activity;

    public AicaigouCloseListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
