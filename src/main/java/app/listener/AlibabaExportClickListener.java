/*
 * Shows a contact-action dialog for the Alibaba results list and routes its choices to the rows
 * the adapter reports as selected. Text messaging and WeChat adding split each record's
 * mobilephone on ';' and drop parts starting with "0". They then hand the numbers to the SMS
 * screen or the mail-list launcher. Contact import keeps every part, shows the loading dialog
 * while ContactManager imports, and reports the count in an alert. Excel export ignores the
 * selection and instead sends the search box text, the logged-in user's id and the onlyPhoneSearch
 * flag to the API.
 */
package app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.api.AlibabaDO;
import com.taltazo.keyuanbao.ui.AlibabaActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.listener.dialog.ContactActionDialog;
import app.user.UserHelper;
import app.util.TextHelper;
import app.ui.launcher.MailListLauncher;

import java.util.ArrayList;

public class AlibabaExportClickListener implements View.OnClickListener {
    public final AlibabaActivity activity;

    public AlibabaExportClickListener(AlibabaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog and action listener are built on every click, so each action reads the
        // adapter's selection at the moment it is chosen, not when the dialog opened.
        ContactActionDialog dialog = new ContactActionDialog(activity.activity);
        ContactActionDialog.ContactActionListener listener = new ContactActionDialog.ContactActionListener() {
            @Override
            public void onSendMessage() {
                ArrayList<SendSMSActivity.PhoneEntity> phoneEntities = new ArrayList<>();
                // The double cast through raw ArrayList is unchecked; it works only while
                // getSelectedItems returns an ArrayList of AlibabaDO, otherwise a
                // ClassCastException follows.
                for (AlibabaDO item : (ArrayList<AlibabaDO>) (ArrayList) activity.adapter.getSelectedItems()) {
                    String member = item.member;
                    String mobilephone = item.mobilephone;
                    // numbers starting with "0" are skipped
                    if (!TextUtils.isEmpty(mobilephone)) {
                        // A field can hold several numbers joined by ';'. Each part that starts
                        // with "0" is dropped, so "1234;0567" yields only "1234".
                        for (String phone : mobilephone.split(";")) {
                            if (!phone.startsWith("0")) {
                                TextHelper.addPhoneEntry(member, phone, phoneEntities);
                            }
                        }
                    }
                }
                // This runs even with an empty list, for example when no rows are selected or
                // every number starts with "0".
                SendSMSActivity.start(activity, phoneEntities);
            }

            @Override
            public void onSendEmail() {
            }

            @Override
            public void onAddWechat() {
                ArrayList<String> phones = new ArrayList<>();
                // Same filtering as onSendMessage: single parts starting with "0"
                // are skipped.
                for (AlibabaDO item : (ArrayList<AlibabaDO>) (ArrayList) activity.adapter.getSelectedItems()) {
                    String member = item.member;
                    String mobilephone = item.mobilephone;
                    // numbers starting with "0" are skipped
                    if (!TextUtils.isEmpty(mobilephone)) {
                        for (String phone : mobilephone.split(";")) {
                            if (!phone.startsWith("0")) {
                                phones.add(phone);
                            }
                        }
                    }
                }
                MailListLauncher.getInstance().launchMailList(phones);
            }

            @Override
            public void onImportContact() {
                // Only import checks the selection size up front and stops with a toast when it is
                // zero.
                ArrayList<AlibabaDO> items = (ArrayList) activity.adapter.getSelectedItems();
                if (items.size() == 0) {
                    ToastUtil.show("请选择数据");
                    return;
                }
                ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                for (AlibabaDO item : items) {
                    String member = item.member;
                    String mobilephone = item.mobilephone;
                    if (TextUtils.isEmpty(mobilephone)) {
                        continue;
                    }
                    // Here no part is filtered, so "1234;0567" imports both numbers under one
                    // contact named after the member.
                    String[] phones = mobilephone.split(";");
                    contacts.add(new ContactManager.Contact(member, phones));
                }
                // If every selected record had an empty mobilephone, nothing is imported and
                // "数据异常" is shown.
                if (contacts.size() > 0) {
                    // The loading dialog opened here is dismissed by both import callbacks.
                    activity.loadingDialog.show();
                    ContactManager.getInstance().importContacts(activity.activity, contacts, new ContactManager.ImportCallback() {
                        @Override
                        public void onError(String message) {
                            activity.loadingDialog.dismiss();
                            ToastUtil.show(message);
                        }

                        @Override
                        public void onSuccess() {
                            activity.loadingDialog.dismiss();
                            CustomAlertDialog alertDialog = new CustomAlertDialog(activity.activity);
                            alertDialog.title = "提示";
                            // The count is records with numbers, not phones: 3 selected rows with
                            // one empty mobilephone give "成功导入通讯录：2个联系人！".
                            alertDialog.message = TextHelper.newBuilder("成功导入通讯录：")
                                    .append(contacts.size()).append("个联系人！").toString();
                            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            };
                            alertDialog.positiveText = "确定";
                            alertDialog.positiveListener = positiveListener;
                            alertDialog.show();
                        }
                    });
                } else {
                    ToastUtil.show("数据异常");
                }
            }

            @Override
            public void onExportExcel() {
                // Export ignores the selected rows; it sends the search box text, the logged-in
                // user's id as a string and the onlyPhoneSearch flag, with ExportExcelCallback3
                // receiving the result.
                String keyword = activity.searchInput.getText().toString();
                String userId = String.valueOf(UserHelper.getLoginUser().id);
                activity.loadingDialog.setMessage("正在导出全部数据");
                TextHelper.showAndCreateApi(activity.loadingDialog).excelCompanyAlibaba(keyword, userId, activity.onlyPhoneSearch, new ExportExcelCallback3(activity));
            }
        };
        dialog.listener = listener;
        dialog.show();
    }
}
