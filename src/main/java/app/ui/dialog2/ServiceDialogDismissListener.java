/*
 * Close handler bound to a WxReadyHintDialog. It dismisses the inner dialog held in that dialog's
 * dialog field rather than the outer instance.
 */
package app.ui.dialog2;

import android.view.View;

public final class ServiceDialogDismissListener implements View.OnClickListener {
    public final WxReadyHintDialog dialog;

    public ServiceDialogDismissListener(WxReadyHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
