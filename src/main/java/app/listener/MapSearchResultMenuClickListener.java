/*
 * Opens an action menu for the map search results. Each action works on the rows selected in the
 * adapter: export them to an Excel file, collect mobile numbers for SMS or for a contact-list
 * picker, import them into the phone's contacts, or report that email is unavailable. The actions
 * read the activity's search parameters, adapter and loading dialog directly. The listener is
 * attached to the dialog before the dialog is shown.
 */
package app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.api.GaodeDO;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import app.ui.launcher.MailListLauncher;
import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.ui.widget.TextLoadingDialog;
import app.contactsupport.ExcelExporter;
import app.listener.dialog.ContactActionDialog;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class MapSearchResultMenuClickListener implements View.OnClickListener {
    public final MapSearchResultActivity activity;

    public MapSearchResultMenuClickListener(MapSearchResultActivity gaodeSearchResultActivity) {
        this.activity = gaodeSearchResultActivity;
    }

    @Override
    public void onClick(View v) {
        ContactActionDialog dialog = new ContactActionDialog(activity.activity);
        dialog.listener = new ContactActionDialog.ContactActionListener() {
            @Override
            public void onExportExcel() {
                ToastUtil.prepare(activity);
                //文件名由搜索条件拼接
                StringBuilder builder = new StringBuilder();
                builder.append("地图数据_");
                // Each non-empty search field adds its value plus an underscore, so the name
                // always ends with "_". With only keyword "cafe" and cityname "X" the name becomes
                // 地图数据_cafe_X_; with no fields it is just 地图数据_.
                if (!TextUtils.isEmpty(activity.searchParam.keyword)) {
                    builder.append(activity.searchParam.keyword);
                    builder.append("_");
                }
                if (!TextUtils.isEmpty(activity.searchParam.type)) {
                    builder.append(activity.searchParam.type);
                    builder.append("_");
                }
                if (!TextUtils.isEmpty(activity.searchParam.pname)) {
                    builder.append(activity.searchParam.pname);
                    builder.append("_");
                }
                if (!TextUtils.isEmpty(activity.searchParam.cityname)) {
                    builder.append(activity.searchParam.cityname);
                    builder.append("_");
                }
                if (!TextUtils.isEmpty(activity.searchParam.adname)) {
                    builder.append(activity.searchParam.adname);
                    builder.append("_");
                }
                String excelName = builder.toString();
                // buildFilePath derives the target path from the name. The same excelName goes to
                // the upload listener, so the file and the sheet name match.
                String filePath = ExcelExporter.buildFilePath(excelName);
                List<GaodeDO> selectedItems = activity.adapter.getSelectedItems();
                ArrayList rows = new ArrayList<>();
                // The header order must match the order of the nine values added to each row
                // below; reordering one without the other shifts the columns.
                String[] headers = {"名称", "电话", "地址", "类型", "位置", "省", "市", "区/县", "图片"};
                for (GaodeDO item : selectedItems) {
                    // Each selected result becomes one row, and its values are added as stored, so
                    // an empty field gives an empty cell entry.
                    ArrayList row = new ArrayList<>();
                    row.add(item.name);
                    row.add(item.tel);
                    row.add(item.address);
                    row.add(item.type);
                    row.add(item.location);
                    row.add(item.pname);
                    row.add(item.cityname);
                    row.add(item.adname);
                    row.add(item.urls);
                    rows.add(row);
                }
                // The progress dialog is created here and handed to ExportUploadListener, together
                // with the selected items and the name, for the asynchronous export.
                TextLoadingDialog progressDialog = new TextLoadingDialog(activity);
                progressDialog.setMessage("正在导出");
                progressDialog.show();
                ExcelExporter.exportAsync(headers, rows, filePath, new ExportUploadListener(activity, selectedItems, excelName, progressDialog));
            }

            @Override
            public void onSendMessage() {
                // Builds name and phone entries for the SMS screen from the selected results.
                ArrayList<SendSMSActivity.PhoneEntity> phones = new ArrayList<>();
                for (GaodeDO item : activity.adapter.getSelectedItems()) {
                    String name = item.name;
                    String tel = item.tel;
                    //跳过以0开头的固话号码
                    if (!TextUtils.isEmpty(tel)) {
                        // A tel field can hold several numbers separated by semicolons. With
                        // "123;0456" only "123" is added.
                        for (String phone : tel.split(";")) {
                            if (!phone.startsWith("0")) {
                                TextHelper.addPhoneEntry(name, phone, phones);
                            }
                        }
                    }
                }
                // The SMS screen starts even when no number is left, and then it gets an empty
                // list.
                SendSMSActivity.start(activity, phones);
            }

            @Override
            public void onImportContact() {
                List<GaodeDO> selectedItems = activity.adapter.getSelectedItems();
                // An empty selection stops here with a prompt. Items without tel are skipped
                // below, so the import list can still end up empty.
                if (selectedItems.size() == 0) {
                    ToastUtil.show("请选择数据");
                    return;
                }

                //开始导入
                ArrayList<ContactManager.Contact> importContacts = new ArrayList<>();
                for (GaodeDO item : selectedItems) {
                    String name = item.name;
                    String tel = item.tel;
                    if (TextUtils.isEmpty(tel)) continue;
                    String[] telArr = tel.split(";");

                    // Every semicolon-separated number is kept for import, including numbers that
                    // start with 0, unlike in the SMS and WeChat actions.
                    ContactManager.Contact contact = new ContactManager.Contact(name, telArr);
                    importContacts.add(contact);
                }
                // Only a non-empty list is imported; otherwise a toast says there is no data to
                // import.
                if (importContacts.size() > 0) {
                    activity.loadingDialog.show();
                    ContactManager.getInstance().importContacts(activity.activity, importContacts, new ContactManager.ImportCallback() {
                        @Override
                        public void onSuccess() {
                            activity.loadingDialog.dismiss();
                            CustomAlertDialog dialog = new CustomAlertDialog(activity.activity);
                            dialog.title = "提示";
                            // The count shown is the number of contacts built: 3 selected items
                            // with one missing tel gives 2.
                            dialog.message = TextHelper.newBuilder("成功导入通讯录：").append(importContacts.size()).append("个联系人！").toString();
                            dialog.positiveText = "确定";
                            dialog.positiveListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };
                            dialog.show();
                        }

                        @Override
                        public void onError(String msg) {
                            // The loading dialog is hidden on both import outcomes, because it was
                            // shown just before the import began.
                            activity.loadingDialog.dismiss();
                            ToastUtil.show(msg);
                        }
                    });
                } else {
                    ToastUtil.show("需要导入的数据为空");
                }
            }

            @Override
            public void onSendEmail() {
                // This action does no work; it only shows a toast.
                ToastUtil.show("没有邮箱数据，无法使用此功能");
            }

            @Override
            public void onAddWechat() {
                // Numbers are collected as for SMS, semicolon-split with 0-prefixed numbers
                // skipped, but without names.
                ArrayList<String> phones = new ArrayList<>();
                for (GaodeDO item : activity.adapter.getSelectedItems()) {
                    String tel = item.tel;
                    //跳过以0开头的固话号码
                    if (!TextUtils.isEmpty(tel)) {
                        for (String phone : tel.split(";")) {
                            if (!phone.startsWith("0")) {
                                phones.add(phone);
                            }
                        }
                    }
                }
                // A registered listener takes the phones instead of the mail list. It must be a
                // SelectSearchListener, or the cast throws.
                if (SelectSearchActivity.callback != null) {
                    ((SelectSearchListener) SelectSearchActivity.callback).onSelected(phones);
                } else {
                    MailListLauncher.getInstance().launchMailList(phones);
                }
            }
        };
        // Every action runs through the listener set above, which must be in place before show.
        dialog.show();
    }
}
