/*
 * Receives the outcome of ExcelExporter writing an export for MapSearchResultActivity. On error it
 * toasts and closes the progress dialog. On success it uploads the file along with the login
 * user's id and phone, the row count, the device id and the excel name. The file is opened only
 * after that upload succeeds.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

import java.io.File;
import java.util.List;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.contactsupport.ExcelExporter;
import app.user.UserHelper;

public class ExportUploadListener implements ExcelExporter.ExportCallback {

    public final MapSearchResultActivity activity;
    public final List list;
    public final String excelName;
    public final TextLoadingDialog progressDialog;

    public ExportUploadListener(MapSearchResultActivity activity, List list, String excelName, TextLoadingDialog progressDialog) {
        this.activity = activity;
        this.list = list;
        this.excelName = excelName;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess(final File file) {
        int user_id = UserHelper.getLoginUser().getId();
        String phone = UserHelper.getLoginUser().getPhone();
        // The count is the size of the exported list, sent as text. For example, 25 rows go to the
        // server as "25".
        int export_total = list.size();
        String device = ToastUtil.getDeviceId(activity.activity);
        String excel_name = excelName;
        Api api = new Api();
        // If the upload fails, the user sees the server message and the dialog closes, but the
        // written file is not opened.
        api.uploadExportExcel(String.valueOf(user_id), phone, String.valueOf(export_total), device, excel_name, file, new Api.Callback() {
            @Override
            public void onSuccess(Object result) {
                PermissionHelper.openFile(activity.activity, file, file.getAbsolutePath());
                progressDialog.dismiss();
            }

            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                progressDialog.dismiss();
            }
        });
    }
}
