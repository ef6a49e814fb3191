/*
 * Confirm handler for ServiceDialog. With a callback set, it dismisses the inner, shown dialog
 * before calling confirm(), the reverse of FloatPermissionConfirmListener's order. With no
 * callback set, the click does nothing.
 */
package app.ui.dialog2;

import android.view.View;

public final class ServiceConfirmListener implements View.OnClickListener {
    public final ServiceDialog dialog;

    public ServiceConfirmListener(ServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ServiceDialog dialog = this.dialog;
        if (dialog.callback != null) {
            dialog.dialog.dismiss();
            dialog.callback.confirm();
        }
    }

}
