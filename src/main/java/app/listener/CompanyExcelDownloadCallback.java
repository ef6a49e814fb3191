/*
 * Reports on a file download started by the company export callback. It writes a percentage into
 * the export's progress dialog title. On success it closes the dialog and opens the file; on error
 * it closes the dialog and shows the exception message.
 */
package app.listener;

import java.io.File;

import app.util.TextHelper;
import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;

public class CompanyExcelDownloadCallback implements DownloadListener {

    public final CompanyExcelExportCallback owner;

    public CompanyExcelDownloadCallback(CompanyExcelExportCallback k) {
        this.owner = k;
    }

    @Override
    public void onProgress(long percentLong, long totalLength, boolean done) {
        // Integer percentage; for example, 250 of 1000 gives 25.
        long percent = percentLong * 100 / totalLength;
        owner.progressDialog.titleView.setText(TextHelper.concatWithLongAndString("正在下载中：", percent, "%"));
    }

    @Override
    public void onSuccess(File file) {
        owner.progressDialog.dismiss();
        PermissionHelper.openFile(owner.activity.context, file, file.getAbsolutePath());
    }

    @Override
    public void onError(Exception e) {
        owner.progressDialog.dismiss();
        ToastUtil.showToast(e.getMessage());
    }
}
