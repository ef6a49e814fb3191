/*
 * Confirm handler for the overlay-permission prompt. When the outer FloatPermissionDialog has a
 * callback, it runs confirm() first and then dismisses the inner, shown dialog.
 */
package app.ui.dialog2;

import android.view.View;

public final class FloatPermissionConfirmListener implements View.OnClickListener {
    public final FloatPermissionDialog dialog;

    public FloatPermissionConfirmListener(FloatPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FloatPermissionDialog dialog = this.dialog;
        // With no callback set, the click does nothing and the prompt stays open.
        if (dialog.callback != null) {
            dialog.callback.confirm();
            dialog.dialog.dismiss();
        }
    }

}
