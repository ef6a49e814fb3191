/*
 * Turns web dialing off by clearing the activity's webDialing flag and hiding webDialPanel, the
 * same steps as the off branch of DialModeToggleListener.
 */
package app.ffh.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

public class DialModeOffListener implements View.OnClickListener {

    public final FfhActivity activity;

    public DialModeOffListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webDialing = false;
        activity.webDialPanel.setVisibility(View.GONE);
    }
}
