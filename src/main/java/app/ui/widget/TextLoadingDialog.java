package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

/**
 * Modal "loading" box: a spinner over a line of text, shown while a request or export runs.
 */
public class TextLoadingDialog extends Dialog {
    public TextView messageView;

    public TextLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void showMessage(String message) {
        setMessage(message);
        show();
    }

    public void showText(String message) { showMessage(message); }
}
