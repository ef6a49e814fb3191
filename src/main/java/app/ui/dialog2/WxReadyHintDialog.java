/*
 * Outer/inner dialog holder. The Activity constructor keeps the activity, the themed constructor
 * makes the shown dialog, and ServiceDialogDismissListener dismisses whatever is held in the
 * dialog field.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class WxReadyHintDialog extends Dialog {

    public WxReadyHintDialog dialog;
    public Activity activity;

    public WxReadyHintDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public WxReadyHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
