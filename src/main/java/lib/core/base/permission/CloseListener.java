package lib.core.base.permission;

import android.app.Activity;
import android.view.View;

/**
 * Close button of a dialog-styled screen: finishes it.
 */
public class CloseListener implements View.OnClickListener {
    public final Activity activity;

    public CloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
