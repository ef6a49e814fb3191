/*
 * Hides the floating window whenever the view it is attached to is clicked.
 */
package app.notes.listeners;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * This listener keeps no state, so one shared instance serves every view.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View it) {
        FloatWindowManager.getInstance().hide();
    }
}
