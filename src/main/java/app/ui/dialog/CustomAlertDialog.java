package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

/**
 * Alert with a title, a message and up to two buttons. Callers fill the public fields, then call
 * show(); a button runs its listener and closes the dialog. Without negativeText only the positive
 * button shows.
 */
public class CustomAlertDialog extends Dialog {
    public String title;
    public String message;
    public String positiveText = "确定";
    public String negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;

    public CustomAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_alert);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        TextView titleView = findViewById(R.id.tv_alert_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageView = findViewById(R.id.tv_alert_message);
        messageView.setText(message);
        TextView positiveView = findViewById(R.id.tv_alert_positive);
        positiveView.setText(positiveText);
        positiveView.setOnClickListener(new ButtonClick(positiveListener, DialogInterface.BUTTON_POSITIVE));
        TextView negativeView = findViewById(R.id.tv_alert_negative);
        int negativeVisibility = TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE;
        negativeView.setVisibility(negativeVisibility);
        findViewById(R.id.v_alert_divider).setVisibility(negativeVisibility);
        negativeView.setText(negativeText);
        negativeView.setOnClickListener(new ButtonClick(negativeListener, DialogInterface.BUTTON_NEGATIVE));
        setCancelable(cancelable);
        super.show();
    }

    public class ButtonClick implements View.OnClickListener {
        public final DialogInterface.OnClickListener listener;
        public final int which;

        public ButtonClick(DialogInterface.OnClickListener listener, int which) {
            this.listener = listener;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(CustomAlertDialog.this, which);
            }
            dismiss();
        }
    }
}
