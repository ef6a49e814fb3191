/*
 * Shows a centered dialog that reads a coupon code. On confirm it dismisses itself and submits the
 * code through Api.useCoupon, with the result going to a CouponCallback wrapped around the
 * listener. The listener is cast to VipCenterListener, so the assigned object must be of that
 * class; CouponListener declares no methods. Both buttons ignore taps until listener is set.
 */
package app.listener.dialog;

import app.listener.CouponCallback;
import app.listener.VipCenterListener;
import com.taltazo.keyuanbao.api.Api;

import app.common.PermissionHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;

import java.util.Objects;

public class CouponDialog extends Dialog {
    public CouponListener listener;
    public EditText codeInput;
    public View cancelButton;
    public View confirmButton;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_layout);

        codeInput = findViewById(R.id.et_coupon_code);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    // The text is sent as typed, with no trimming or empty check, so an empty
                    // field still reaches useCoupon as an empty string.
                    String code = codeInput.getText().toString();
                    VipCenterListener couponHandler = (VipCenterListener) listener;
                    new Api()
                            .useCoupon(code, new CouponCallback(couponHandler));
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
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
        // PermissionHelper.toPx converts 24dp to pixels for the left and right decor padding,
        // which insets the full-width window from the screen edges.
        getWindow().getDecorView().setPadding(
                PermissionHelper.toPx(24), 0,
                PermissionHelper.toPx(24), 0);
        getWindow().setAttributes(attributes);
    }

    public interface CouponListener {
    }
}
