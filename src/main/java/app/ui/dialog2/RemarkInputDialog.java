/*
 * Outer/inner dialog holder that also carries the EditText input. PasteClickListener fills that
 * input from the clipboard and PhoneExtractClickListener reads it. Both listeners take activity
 * and input from the outer instance built with the Activity constructor.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

public class RemarkInputDialog extends Dialog {

    public RemarkInputDialog dialog;
    public Activity activity;

    public EditText input;

    public RemarkInputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public RemarkInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
