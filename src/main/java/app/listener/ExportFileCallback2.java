/*
 * Handles the reply to an export request made by ExportCustomersTask. On success it opens the
 * local file it was built with through PermissionHelper.openFile. On failure it toasts the error
 * message. Both paths dismiss the loading dialog of that task's activity.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;

import java.io.File;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

public class ExportFileCallback2 implements Api.Callback {

    public final ExportCustomersTask outer;
    public final File file;

    public ExportFileCallback2(ExportCustomersTask exportCustomersTask, File file) {
        outer = exportCustomersTask;
        this.file = file;
    }

    @Override
    public void onSuccess(Object result) {
        ExportExcelDO eedo = (ExportExcelDO) result;
        PermissionHelper.openFile(outer.activity.activity, file, file.getAbsolutePath());
        outer.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFial(int errorCode, String errorMsg) {
        ToastUtil.showToast(errorMsg);
        outer.activity.loadingDialog.dismiss();
    }
}
