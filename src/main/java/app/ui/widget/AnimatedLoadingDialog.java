package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

/**
 * Modal progress box for long jobs (exports, downloads); callers write the progress text into
 * titleView (also reachable as messageView). Back does not close it.
 */
public class AnimatedLoadingDialog extends Dialog {
    public TextView titleView;
    public TextView messageView;

    public AnimatedLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_animated_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        titleView = findViewById(R.id.tv_animated_title);
        messageView = titleView;
    }
}
