package app.lib.common.helper;

import android.app.Activity;

/**
 * Per-activity permission holder created by BaseActivity for the activity it belongs to.
 */
public class ActivityPermissionHelper {
    public final Activity activity;

    public ActivityPermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
