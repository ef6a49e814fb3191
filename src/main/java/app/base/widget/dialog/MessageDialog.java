package app.base.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 只有一条消息和一个按钮的提示框
 */
public class MessageDialog {

    public static class Builder {
        public final Context context;
        public String message;
        public boolean cancelable;
        public String buttonText;
        public DialogInterface.OnClickListener buttonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog create() {
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(buttonText, buttonListener)
                    .create();
        }
    }
}
