/*
 * Opens a contact-action dialog over the company search results and carries out the chosen action
 * on the companies selected in the result adapter. Each callback reads the selection afresh when
 * it runs. SMS and onAddWechat split each company's telephone field on ";" and drop parts starting
 * with "0"; contact import also takes planephone and names contacts by legal person. Email
 * collects addresses and records a history entry, while Excel export goes through the Api with the
 * activity's parameters and ignores the selection.
 */
package app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.contactsupport.AppHelper;
import app.contactsupport.MailHelper;
import app.db.DialRecordManager;
import app.listener.dialog.ContactActionDialog;
import app.ui.dialog.CustomAlertDialog;
import app.ui.launcher.MailListLauncher;
import app.common.base.util.ToastUtil;
import app.ui.widget.AnimatedLoadingDialog;
import app.util.TextHelper;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CompanyDO;
import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

public class CompanyExportMenuListener implements View.OnClickListener {

    public final CompanySearchResultNew2Activity activity;

    public CompanyExportMenuListener(CompanySearchResultNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and listener are created on every click, each bound to the activity's
        // context.
        final ContactActionDialog contactActionDialog = new ContactActionDialog(activity.context);
        ContactActionDialog.ContactActionListener listener = new ContactActionDialog.ContactActionListener() {

            @Override
            public void onSendMessage() {
                ArrayList<SendSMSActivity.PhoneEntity> results = new ArrayList<>();
                // No empty-selection check here: with nothing selected, SendSMSActivity still
                // starts with an empty list.
                for (CompanyDO companyDO : activity.resultAdapter.getSelectedItems()) {
                    String name = companyDO.company_name;
                    String numbers = companyDO.telephone;
                    if (!TextUtils.isEmpty(numbers)) {
                        // Example: telephone "0571-1234;13800000000" splits into two parts and
                        // only "13800000000" is added.
                        for (String number : numbers.split(";")) {
                            if (!number.startsWith("0")) {
                                TextHelper.addPhoneEntry(name, number, results);
                            }
                        }
                    }
                }
                SendSMSActivity.start(activity, results);
            }

            @Override
            public void onImportContact() {
                List<CompanyDO> selectedItems = activity.resultAdapter.getSelectedItems();
                if (selectedItems.size() == 0) {
                    ToastUtil.showToast("请选择数据");
                    return;
                }
                final List<ContactManager.Contact> contactList = new ArrayList<>();
                for (CompanyDO companyDO : selectedItems) {
                    // Contacts are named by legal_person, not company_name as in the SMS path.
                    String name = companyDO.legal_person;
                    String telephone = companyDO.telephone;
                    String planephone = companyDO.planephone;
                    List<String> numbers = new ArrayList<>();
                    // Both telephone and planephone are split on ";" with no "0" filter, so every
                    // part is kept and a number present in both fields appears twice.
                    if (!TextUtils.isEmpty(telephone)) {
                        for (String number : telephone.split(";")) {
                            numbers.add(number);
                        }
                    }
                    if (!TextUtils.isEmpty(planephone)) {
                        for (String number : planephone.split(";")) {
                            numbers.add(number);
                        }
                    }
                    // Companies with no number in either field are left out, so the success count
                    // can be lower than the selection size.
                    if (numbers.size() > 0) {
                        contactList.add(new ContactManager.Contact(name, numbers.toArray(new String[numbers.size()])));
                    }
                }
                // If every selected company lacks numbers, nothing is imported and only a toast
                // appears.
                if (contactList.size() > 0) {
                    // The loading dialog is shown before the import starts; each callback
                    // dismisses it, on success before showing the result dialog, on error before
                    // the toast.
                    activity.loadingDialog.show();
                    ContactManager.getInstance().importContacts(activity.context, contactList, new ContactManager.ImportCallback() {

                        @Override
                        public void onSuccess() {
                            activity.loadingDialog.dismiss();
                            CustomAlertDialog alertDialog = new CustomAlertDialog(activity.context);
                            alertDialog.title = "提示";
                            // The count is contactList.size(), the contacts handed to the
                            // importer.
                            alertDialog.message = TextHelper.newBuilder("成功导入通讯录：").append(contactList.size()).append("个联系人！").toString();
                            // OK only dismisses the dialog.
                            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };
                            alertDialog.positiveText = "确定";
                            alertDialog.positiveListener = clickListener;

                            alertDialog.show();
                        }

                        @Override
                        public void onError(String message) {
                            activity.loadingDialog.dismiss();
                            ToastUtil.showToast(message);
                        }
                    });
                } else {
                    ToastUtil.showToast("需要导入的联系人数据为空");
                }

            }

            @Override
            public void onSendEmail() {
                // getSelectedItems is read twice; the second read supplies the list used below.
                if (activity.resultAdapter.getSelectedItems().size() == 0) {
                    ToastUtil.showToast("请选择数据");
                } else {
                    List<CompanyDO> items = activity.resultAdapter.getSelectedItems();
                    ArrayList<String> results = new ArrayList<>();
                    for (CompanyDO companyDO : items) {
                        String email = companyDO.email;
                        // Empty addresses are skipped; duplicates are kept and counted in the
                        // toast.
                        if (!TextUtils.isEmpty(email)) {
                            results.add(email);
                        }
                    }
                    if (results.size() > 0) {
                        // The toast reports how many non-empty addresses were found, then sendMail
                        // gets them as an array.
                        ToastUtil.showToast(TextHelper.newBuilder("共找到").append(results.size()).append("个邮箱").toString());
                        MailHelper.getInstance().sendMail(activity, results.toArray(new String[results.size()]));
                        // The history row is written after sendMail returns: type "send_email", a
                        // HistoryDO listing these addresses, the current date and time, inserted
                        // through the greenDAO historyDao.
                        HistoryEntity history = new HistoryEntity();
                        history.setType("send_email");
                        HistoryDO historyDO = new HistoryDO();
                        historyDO.list_emails = results;
                        history.setValue(historyDO);
                        org.greenrobot.greendao.AbstractDao dao = DialRecordManager.getInstance().daoSession.historyDao;
                        history.setCreate_time(AppHelper.getCurrentDateTime());
                        dao.insert(history);
                    } else {
                        ToastUtil.showToast("没有找到邮箱");
                    }
                }
            }

            @Override
            public void onExportExcel() {
                // The request is driven only by activity.params; the selected items are not
                // consulted, so the selection does not limit the export.
                final AnimatedLoadingDialog loadingDialog = new AnimatedLoadingDialog(activity);
                loadingDialog.titleView.setText("正在导出全部数据... 请耐心等待");
                loadingDialog.show();
                Api api = new Api();
                // exportCompanyGongshangExcel reports back through CompanyExcelExportCallback,
                // which receives the activity and this loading dialog.
                api.exportCompanyGongshangExcel(activity.params, new CompanyExcelExportCallback(activity, loadingDialog));
            }

            @Override
            public void onAddWechat() {
                // If SelectSearchActivity.callback is set it must be a SelectSearchListener, or
                // the cast fails. The phone filter matches onSendMessage: a field starting with
                // "0" is skipped, as is any part starting with "0".
                if (SelectSearchActivity.callback != null) {
                    ArrayList<String> results = new ArrayList<>();
                    for (CompanyDO companyDO : activity.resultAdapter.getSelectedItems()) {
                        String name = companyDO.company_name;
                        String numbers = companyDO.telephone;
                        if (!TextUtils.isEmpty(numbers)) {
                            for (String number : numbers.split(";")) {
                                if (!number.startsWith("0")) {
                                    results.add(number);
                                }
                            }
                        }
                    }
                    ((SelectSearchListener) SelectSearchActivity.callback).onSelected(results);
                } else {
                    // With no callback set, the same filtered list goes to MailListLauncher
                    // instead.
                    ArrayList<String> results = new ArrayList<>();
                    for (CompanyDO companyDO : activity.resultAdapter.getSelectedItems()) {
                        String name = companyDO.company_name;
                        String numbers = companyDO.telephone;
                        if (!TextUtils.isEmpty(numbers)) {
                            for (String number : numbers.split(";")) {
                                if (!number.startsWith("0")) {
                                    results.add(number);
                                }
                            }
                        }
                    }
                    MailListLauncher.getInstance().launchMailList(results);
                }
            }
        };
        // Assigned before show, so the dialog has a listener from the moment it appears.
        contactActionDialog.listener = listener;
        contactActionDialog.show();
    }
}
