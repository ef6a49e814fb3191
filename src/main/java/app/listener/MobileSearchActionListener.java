/*
 * Opens the contact action dialog for the mobile search detail screen and implements its actions.
 * Excel export uses the search parameters through the API. The SMS, WeChat and contact-import
 * actions work on the adapter's selected OperatorsDO items. For SMS and WeChat, each item's
 * telephone is split on semicolons, and empty values and parts beginning with 0 are dropped. The
 * email action does nothing.
 */
package app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.common.base.util.ToastUtil;
import app.listener.dialog.ContactActionDialog;
import app.ui.dialog.CustomAlertDialog;
import app.ui.launcher.MailListLauncher;
import app.ui.widget.AnimatedLoadingDialog;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;

/**
 * 手机号搜索结果的操作菜单，点击后弹出对话框
 */
public class MobileSearchActionListener implements View.OnClickListener {

    public final MobileSearchDetaiNewActivity activity;

    public MobileSearchActionListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and listener are built on every click, so each action reads the selection
        // as it stands when the user picks that action.
        ContactActionDialog dialog = new ContactActionDialog(activity.activity);
        dialog.listener = new ContactActionDialog.ContactActionListener() {

            @Override
            public void onExportExcel() {// 导出Excel表格
                // The loading dialog is shown before the request starts and is passed, with the
                // activity, to the callback that receives the export reply.
                AnimatedLoadingDialog loadingDialog = new AnimatedLoadingDialog(activity);
                loadingDialog.messageView.setText("正在导出全部数据.... 请勿中断");
                loadingDialog.show();
                // The export is driven by the current search parameters rather than by the
                // selected rows.
                new Api().exportMobileSearch(
                        activity.searchParam.startCode,
                        activity.searchParam.midCode,
                        activity.searchParam.city_code,
                        activity.searchParam.province_code,
                        activity.searchParam.endCode,
                        activity.searchParam.crop,
                        activity.searchParam.mobileContains,
                        new MobileExcelExportCallback(activity, loadingDialog)
                );
            }

            @Override
            public void onSendMessage() {// 发送短信
                ArrayList<SendSMSActivity.PhoneEntity> list = new ArrayList<>();
                // This raw cast requires getSelectedItems to return an ArrayList of OperatorsDO;
                // any other type fails when it is read.
                ArrayList<OperatorsDO> items = (ArrayList) activity.adapter.getSelectedItems();
                for (OperatorsDO item : items) {
                    String name = item.name;
                    String mobile = item.telephone;
                    if(TextUtils.isEmpty(mobile)) {
                        continue;
                    }
                    // A telephone of 1391;0571 yields a single entry, because the part starting
                    // with 0 is skipped; each kept number is added as a phone entry paired with
                    // the item's name.
                    String[] mobiles = mobile.split(";");
                    for (String tel : mobiles) {
                        if(tel.startsWith("0")) {
                            continue;
                        }
                        TextHelper.addPhoneEntry(name, tel, list);
                    }
                }
                // SendSMSActivity is started even when no numbers survive the filtering.
                SendSMSActivity.start(activity, list);
            }

            @Override
            public void onAddWechat() {// 添加微信好友
                // When SelectSearchActivity has a static callback, the filtered numbers are handed
                // back to it; otherwise they go to MailListLauncher.
                if(SelectSearchActivity.callback != null){
                    ArrayList<String> list = new ArrayList<>();
                    // The static callback must be a SelectSearchListener, or the cast below
                    // throws.
                    ArrayList<OperatorsDO> items = (ArrayList) activity.adapter.getSelectedItems();
                    for (OperatorsDO item : items) {
                        String name = item.name;
                        String mobile = item.telephone;
                        if(TextUtils.isEmpty(mobile)) {
                            continue;
                        }
                        String[] mobiles = mobile.split(";");
                        for (String tel : mobiles) {
                            if(tel.startsWith("0")) {
                                continue;
                            }
                            list.add(tel);
                        }
                    }
                    ((SelectSearchListener) SelectSearchActivity.callback).onSelected(list);
                } else {
                    // Builds the same semicolon-split, 0-filtered number list as the branch above.
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<OperatorsDO> items = (ArrayList) activity.adapter.getSelectedItems();
                    for (OperatorsDO item : items) {
                        String name = item.name;
                        String mobile = item.telephone;
                        if(TextUtils.isEmpty(mobile)) {
                            continue;
                        }
                        String[] mobiles = mobile.split(";");
                        for (String tel : mobiles) {
                            if(tel.startsWith("0")) {
                                continue;
                            }
                            list.add(tel);
                        }
                    }
                    MailListLauncher.getInstance().launchMailList(list);
                }

            }

            @Override
            public void onImportContact() {// 导入手机通讯录
                // An empty selection stops here with a toast, before any contact is built.
                ArrayList<OperatorsDO> items = (ArrayList) activity.adapter.getSelectedItems();
                if (items.size() == 0) {
                    ToastUtil.show("请选择数据");
                    return;
                }
                ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                for (OperatorsDO item : items) {
                    String name = item.name;
                    String contact = item.telephone;
                    // Each contact gets the item's whole telephone string as its only number,
                    // without splitting, so 1391;0571 is imported as one value.
                    ArrayList<String> phoneList = new ArrayList<>();
                    phoneList.add(contact);
                    if (phoneList.size() > 0) {
                        String[] phones = new String[phoneList.size()];
                        phoneList.toArray(phones);
                        ContactManager.Contact item_contact = new ContactManager.Contact(name, phones);
                        contacts.add(item_contact);
                    }
                }
                if (contacts.size() > 0) {
                    // A text loading dialog covers the import, and both import callbacks dismiss
                    // it before showing their message.
                    TextLoadingDialog loading = new TextLoadingDialog(activity.activity);
                    loading.show();
                    ContactManager.getInstance().importContacts(activity.activity, contacts, new ContactManager.ImportCallback() {
                        @Override
                        public void onError(String msg) {
                            loading.dismiss();
                            ToastUtil.show(msg);
                        }

                        @Override
                        public void onSuccess() {
                            loading.dismiss();
                            CustomAlertDialog dialog = new CustomAlertDialog(activity.activity);
                            dialog.title = "提示";
                            // The count reflects the contacts that were sent; for example, 3
                            // selected items give 成功导入3个联系人！
                            dialog.message = TextHelper.newBuilder("成功导入").append(contacts.size()).append("个联系人！").toString();
                            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };
                            dialog.positiveText = "确定";
                            dialog.positiveListener = clickListener;
                            dialog.show();
                        }
                    });
                } else {
                    ToastUtil.show("需要导入的联系人数据为空");
                }
            }

            @Override
            public void onSendEmail() {

            }

        };
        dialog.show();
    }

}
