package app.notes.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * On confirm opens a ROM's own floating-window permission screen (through FloatWindowManager.openSettings);
 * a refusal is only logged.
 */
public class RomPermissionCallback implements FloatWindowManager.DialogListener {
    public final FloatWindowManager manager;
    public final Context context;
    public final String rom;
    public final Intent screen;

    public RomPermissionCallback(FloatWindowManager manager, Context context, String rom, Intent screen) {
        this.manager = manager;
        this.context = context;
        this.rom = rom;
        this.screen = screen;
    }

    @Override
    public void onResult(boolean confirm) {
        if (!confirm) {
            Log.e("FloatWindowManager", "ROM:" + rom + ", user manually refuse OVERLAY_PERMISSION");
            return;
        }
        manager.openSettings(context, screen);
    }
}
