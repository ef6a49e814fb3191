/*
 * Shows a full-width action menu anchored to the bottom of the screen and forwards each tapped
 * item to a ContactActionListener. The item views are looked up in onCreate and stored in public
 * fields, so callers can reach them only after the dialog has been created. When a listener is
 * set, each action item dismisses the dialog first and then calls its matching callback. Cancel
 * only dismisses.
 */
package app.listener.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;

import java.util.Objects;

public class ContactActionDialog extends Dialog {
    public View cancelView;
    public View exportExcelView;
    public View sendMessageView;
    public View addWechatView;
    public TextView importContactView;
    public TextView sendEmailView;
    public View wechatLineView;
    /**
     * Receives menu choices. While it is null, taps on export, email, WeChat and SMS are ignored
     * and the dialog stays open.
     */
    public ContactActionListener listener;

    public ContactActionDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_layout);
        exportExcelView = findViewById(R.id.tv_export_excel);
        exportExcelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    listener.onExportExcel();
                }
            }
        });
        sendEmailView = findViewById(R.id.tv_send_email);
        sendEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    listener.onSendEmail();
                }
            }
        });
        // wechatLineView is only looked up here and gets no click handler. Callers can reach it
        // through the public field.
        wechatLineView = findViewById(R.id.tv_add_wechat_line);
        addWechatView = findViewById(R.id.tv_add_wechat);
        addWechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    listener.onAddWechat();
                }
            }
        });
        sendMessageView = findViewById(R.id.tv_send_message);
        sendMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    listener.onSendMessage();
                }
            }
        });
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        importContactView = findViewById(R.id.tv_import_contact);
        importContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This item dismisses and forwards to onImportContact with no listener check, so a
                // listener must be set before it is tapped.
                dismiss();
                listener.onImportContact();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height docks the menu as a sheet
        // along the bottom edge. The attributes are applied after super.show(), once the window
        // exists.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public interface ContactActionListener {
        void onExportExcel();

        void onSendMessage();

        void onImportContact();

        void onSendEmail();

        void onAddWechat();
    }
}
