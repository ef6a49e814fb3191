/*
 * Opens the system's main Settings screen on click, starting from activity.activity. No data or
 * flags are attached to the intent.
 */
package app.ffh.listener;

import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhPersonalActivity;

public class OpenSettingsListener implements View.OnClickListener {
    public final FfhPersonalActivity activity;

    public OpenSettingsListener(FfhPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
    }
}
