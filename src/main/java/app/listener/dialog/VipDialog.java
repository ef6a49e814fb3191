/*
 * Shows a centered dialog with a single buy image. Tapping the image dismisses the dialog, then
 * opens the VIP center if the user is logged in and the login flow otherwise.
 */
package app.listener.dialog;

import app.contactsupport.AppHelper;
import app.user.UserHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.VipCenterActivity;

import java.util.Objects;

public class VipDialog extends Dialog {

    public VipDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_layout);

        ImageView buyView = findViewById(R.id.btn_buy);
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (UserHelper.isLoggedIn()) {
                    // VipDialog.this is needed because a plain this inside the anonymous listener
                    // refers to the OnClickListener. The bare getContext() in the other branch
                    // still resolves to the dialog's method.
                    VipCenterActivity.start(VipDialog.this.getContext());
                } else {
                    AppHelper.startLogin(getContext());
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Uses the same layout as the other centered dialogs: full width, wrap height, and 24dp
        // horizontal decor padding, all applied after super.show() once the window exists.
        getWindow().getDecorView().setPadding(UserHelper.dpToPx(24), 0,
                UserHelper.dpToPx(24), 0);
        getWindow().setAttributes(attributes);
    }
}
