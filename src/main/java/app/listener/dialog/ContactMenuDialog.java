/*
 * Shows a bottom menu that acts on the contacts currently selected in an adapter reached through
 * the listener: delete asks for confirmation, export writes an Excel file in the background, and
 * send-message opens the SMS screen. Each action checks that listener is set, dismisses the
 * dialog, and casts listener to ContactDialogListener. Its outer.activity chain supplies the host
 * activity and the adapter, so the object the caller assigns must be of that class.
 * ContactMenuListener declares no methods and serves only as the field's type. The delete alert's
 * buttons and the export result are handled by separate listener objects built from the same
 * handler.
 */
package app.listener.dialog;

import app.listener.ContactDialogListener;
import app.listener.ContactManagerConfirmListener;
import app.listener.DismissDialogListener;
import app.listener.ExportFileCallback;
import app.contactsupport.ExcelExporter;
import app.ui.dialog.CustomAlertDialog;
import app.ui.widget.TextLoadingDialog;
import app.common.base.util.ToastUtil;
import app.util.TextHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactMenuDialog extends Dialog {
    public View deleteView;
    public View exportExcelView;
    public View sendMessageView;
    public View cancelView;
    public ContactMenuListener listener;

    public ContactMenuDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_manager_menu_layout);
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    ContactDialogListener handler = (ContactDialogListener) listener;
                    CustomAlertDialog alertDialog = new CustomAlertDialog(handler.outer.activity.activity);
                    alertDialog.title = "删除";
                    // The count is the size of the selected list at the moment of the tap; with 3
                    // contacts selected, the message reports 3 to be deleted. Deletion happens
                    // only through ContactManagerConfirmListener on the positive button.
                    alertDialog.message = TextHelper.newBuilder("共删除 ")
                            .append(handler.outer.activity.adapter.getSelectedContacts().size())
                            .append(" 个通讯录联系人").toString();
                    ContactManagerConfirmListener confirmListener = new ContactManagerConfirmListener(handler);
                    alertDialog.positiveText = "删除";
                    alertDialog.positiveListener = confirmListener;
                    // The negative button gets a DismissDialogListener built from the same
                    // handler, so cancelling goes through that handler rather than only closing
                    // the alert.
                    DismissDialogListener cancelListener = new DismissDialogListener(handler);
                    alertDialog.negativeText = "取消";
                    alertDialog.negativeListener = cancelListener;
                    alertDialog.show();
                }
            }
        });
        exportExcelView = findViewById(R.id.tv_export_excel);
        exportExcelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    ContactDialogListener handler = (ContactDialogListener) listener;
                    // The file name is the app name, an underscore and the current time in
                    // milliseconds, for example name_1234567, which buildFilePath turns into a
                    // full path. The timestamp keeps successive exports from sharing a name.
                    String filePath = ExcelExporter.buildFilePath(TextHelper.buildTwoParts(
                            ToastUtil.getAppName(handler.outer.activity.activity), "_")
                            .append(System.currentTimeMillis()).toString());
                    List<ContactManager.Contact> contacts = handler.outer.activity.adapter.getSelectedContacts();
                    // Declared raw so that rows of ArrayList<String> can be handed to exportAsync.
                    // Each row holds the name and then the phone string, matching the order of
                    // headers.
                    ArrayList rows = new ArrayList<>();
                    String[] headers = {"名称", "电话"};
                    for (ContactManager.Contact contact : contacts) {
                        ArrayList<String> row = new ArrayList<>();
                        row.add(contact.getName());
                        row.add(contact.getPhoneStr());
                        rows.add(row);
                    }
                    // The loading text is shown before the export starts. The dialog is then
                    // handed to ExportFileCallback together with the handler.
                    TextLoadingDialog loadingDialog = new TextLoadingDialog(handler.outer.activity.activity);
                    loadingDialog.showText("正在导出");
                    ExcelExporter.exportAsync(headers, rows, filePath, new ExportFileCallback(handler, loadingDialog));
                }
            }
        });
        sendMessageView = findViewById(R.id.tv_send_message);
        sendMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    dismiss();
                    ContactDialogListener handler = (ContactDialogListener) listener;
                    ArrayList<SendSMSActivity.PhoneEntity> phoneList = new ArrayList<>();
                    // A contact adds one entry per phone that does not start with 0. For phones
                    // "13800000000" and "01000000000", only the first is added. An empty phone
                    // string does not start with 0 and is kept.
                    for (ContactManager.Contact contact : handler.outer.activity.adapter.getSelectedContacts()) {
                        String name = contact.getName();
                        for (String phone : contact.getPhones()) {
                            // skip landline numbers, which start with 0
                            if (!phone.startsWith("0")) {
                                TextHelper.addPhoneEntry(name, phone, phoneList);
                            }
                        }
                    }
                    // The SMS screen opens even when every phone was filtered out, in which case
                    // it receives an empty list.
                    SendSMSActivity.start(handler.outer.activity.activity, phoneList);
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
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public interface ContactMenuListener {
    }
}
