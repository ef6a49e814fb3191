/*
 * Receives the Excel export result for the contact dialog. Both outcomes dismiss the progress
 * dialog it was given. Errors are toasted, and a produced file is opened through PermissionHelper.
 */
package app.listener;

import java.io.File;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.contactsupport.ExcelExporter;

public class ExportFileCallback implements ExcelExporter.ExportCallback {
    public final ContactDialogListener parent;
    public final TextLoadingDialog progressDialog;

    public ExportFileCallback(ContactDialogListener parent, TextLoadingDialog progressDialog2) {
        this.parent = parent;
        this.progressDialog = progressDialog2;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess(File file) {
        progressDialog.dismiss();
        PermissionHelper.openFile(parent.outer.activity.activity, file, file.getAbsolutePath());
    }
}
