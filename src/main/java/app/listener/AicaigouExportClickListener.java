/*
 * Opens a contact-action dialog for the AicaigouActivity and routes each choice to one action.
 * Import, WeChat and SMS all work on the adapter's selected rows and split each row's phone field
 * on ";". The Excel export instead sends the current search keyword and the logged-in user's id to
 * the server. The loading dialog owned by the activity is shown before the import and the export,
 * and each callback path dismisses it.
 */
package app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.api.AicaigouDO;
import com.taltazo.keyuanbao.ui.AicaigouActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.listener.dialog.ContactActionDialog;
import app.ui.launcher.MailListLauncher;
import app.user.UserHelper;
import app.util.TextHelper;

public class AicaigouExportClickListener implements View.OnClickListener {

    public final AicaigouActivity activity;

    public AicaigouExportClickListener(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactActionDialog dialog = new ContactActionDialog(activity.activity);
        // The listener is attached before show is called, so every button in the dialog already
        // has a handler when the dialog appears.
        dialog.listener = new ContactActionDialog.ContactActionListener() {

            @Override
            public void onImportContact() {
                List<AicaigouDO> selectedItems = activity.adapter.getSelectedItems();
                // Stops with a toast when nothing is ticked, so the import never runs on an empty
                // selection.
                if (selectedItems.size() == 0) {
                    ToastUtil.showToast("请选择数据");
                    return;
                }
                // Builds one Contact per row, carrying the name and all of that row's numbers.
                List<ContactManager.Contact> selected = new ArrayList<>();
                for (AicaigouDO item : selectedItems) {
                    String name = item.person;
                    String phones = item.phone;
                    // Rows without a phone are skipped, so `selected` can end up smaller than
                    // `selectedItems`.
                    if (TextUtils.isEmpty(phones)) {
                        continue;
                    }
                    // A field such as "13800000000;13900000000" gives a two-element array, and
                    // both numbers go into the same contact.
                    String[] phone = phones.split(";");
                    selected.add(new ContactManager.Contact(name, phone));
                }
                // If every selected row lacked a phone, nothing is imported and the else branch
                // shows an error toast.
                if (selected.size() > 0) {
                    activity.loadingDialog.show();
                    ContactManager.getInstance().importContacts(activity.activity, selected, new ContactManager.ImportCallback() {
                        @Override
                        public void onError(String error) {
                            activity.loadingDialog.dismiss();
                            ToastUtil.showToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            activity.loadingDialog.dismiss();
                            CustomAlertDialog dialog = new CustomAlertDialog(activity.activity);
                            dialog.title = "提示";
                            // The count is the number of contacts, not numbers. For example, three
                            // rows with five numbers in total report 3.
                            dialog.message = TextHelper.newBuilder("成功导入通讯录：").append(selected.size()).append("个联系人！").toString();
                            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };
                            dialog.positiveText = "确定";
                            dialog.positiveListener = positiveListener;
                            dialog.show();
                        }
                    });
                } else {
                    ToastUtil.showToast("数据异常");
                }
            }

            @Override
            public void onExportExcel() {
                // 导出Excel
                String keyword = activity.searchInput.getText().toString();
                // The server request is keyed by the logged-in user's id, sent as text.
                String user_id = String.valueOf(UserHelper.getLoginUser().id);
                activity.loadingDialog.setMessage("正在导出全部数据");
                // The loading dialog is passed to TextHelper.showAndCreateApi before
                // excelCompanyAicaigou is requested, and ExportExcelCallback receives the result.
                TextHelper.showAndCreateApi(activity.loadingDialog).excelCompanyAicaigou(keyword, user_id, new ExportExcelCallback(activity));
            }

            @Override
            public void onAddWechat() {
                List<AicaigouDO> exportItems = activity.adapter.getSelectedItems();
                ArrayList<String> phoneList = new ArrayList<String>();
                for (AicaigouDO item : exportItems) {
                    String person = item.person;
                    String phonesStr = item.phone;
                    if (TextUtils.isEmpty(phonesStr)) {
                        continue;
                    }
                    String[] phones = phonesStr.split(";");
                    for (String phone : phones) {
                        // Numbers starting with "0" are dropped. For example,
                        // "13800000000;0755123456" keeps only the first number.
                        if (phone.startsWith("0")) {
                            continue;
                        }
                        phoneList.add(phone);
                    }
                }
                // The filtered numbers from all selected rows go to MailListLauncher in one flat
                // list.
                MailListLauncher.getInstance().launchMailList(phoneList);
            }

            @Override
            public void onSendEmail() {

            }

            @Override
            public void onSendMessage() {
                // 发送短信
                List<AicaigouDO> exportItems2 = activity.adapter.getSelectedItems();
                ArrayList<SendSMSActivity.PhoneEntity> phoneList2 = new ArrayList<SendSMSActivity.PhoneEntity>();
                for (AicaigouDO item : exportItems2) {
                    String person = item.person;
                    String phonesStr2 = item.phone;
                    if (TextUtils.isEmpty(phonesStr2)) {
                        continue;
                    }
                    String[] phones2 = phonesStr2.split(";");
                    for (String phone : phones2) {
                        if (phone.startsWith("0")) {
                            continue;
                        }
                        // Uses the same "0" filter as the WeChat path, but each kept number is
                        // added together with its row's person name.
                        TextHelper.addPhoneEntry(person, phone, phoneList2);
                    }
                }
                // SendSMSActivity is started from the AicaigouActivity with the collected entries.
                SendSMSActivity.start(activity, phoneList2);
            }
        };
        dialog.show();
    }
}
