/*
 * On click, opens the system Settings screen by starting an ACTION_SETTINGS intent from the
 * hosting fragment's context.
 */
package app.dial.listeners;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialSettingFragment;

public class SettingsOpenListener implements View.OnClickListener {
    public final DialSettingFragment fragment;

    public SettingsOpenListener(DialSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment must be attached for getContext to return a context that can start the
        // activity.
        Context context = fragment.getContext();
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }
}
