/*
 * Handles the export upload reply. On success it opens the local file it was given and closes the
 * loading dialog. On failure it shows the server's message and closes the dialog.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;

import java.io.File;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

public class UploadExcelCallback implements Api.Callback {
    public final CityPoiExportTask owner;
    public final File file;

    public UploadExcelCallback(CityPoiExportTask cityPoiExportTask, File file) {
        this.owner = cityPoiExportTask;
        this.file = file;
    }

    @Override
    public void onFial(int i, String str) {
        ToastUtil.showToast(str);
        owner.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(final Object t) {
        ExportExcelDO exportExcelDO = (ExportExcelDO) t;
        // Opens the same local file that was uploaded.
        PermissionHelper.openFile(owner.activity.activity, file, file.getAbsolutePath());
        owner.activity.loadingDialog.dismiss();
    }
}
