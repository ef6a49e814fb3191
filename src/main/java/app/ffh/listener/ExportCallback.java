/*
 * Finishes an asynchronous export. On success it shares the written file through the activity's
 * host; on error it shows the message as a toast. Both paths dismiss the loading dialog opened by
 * ExportCallRecordsListener.
 */
package app.ffh.listener;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

import java.io.File;

import app.common.PermissionHelper;
import app.ui.widget.TextLoadingDialog;
import app.common.base.util.ToastUtil;
import app.contactsupport.ExcelExporter;

public class ExportCallback implements ExcelExporter.ExportCallback {

    public final FfhActivity activity;
    public final TextLoadingDialog progressDialog;

    public ExportCallback(FfhActivity activity, TextLoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(File file) {
        PermissionHelper.shareFile(activity.host, file, file.getAbsolutePath());
        // Dismissed only after the share call has been made.
        progressDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(error);
        progressDialog.dismiss();
    }
}
