/*
 * Shows a file download's progress in the export's loading dialog. When the download ends, it
 * closes the dialog and then either opens the saved file or shows the error in a toast.
 */
package app.listener;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;

import java.io.File;

/**
 * 下载Excel数据的进度监听
 */
public class DownloadProgressListener implements DownloadListener {

    public final ExportExcelCallback2 parent;

    public DownloadProgressListener(ExportExcelCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // The percentage is computed with integer division: 512 of 2048 bytes read gives 51200 /
        // 2048 = 25, shown as 25%.
        long percent = bytesRead * 100 / contentLength;
        parent.loadingDialog.setMessage("正在下载中：" + percent + "%");
    }

    @Override
    public void onSuccess(File file) {
        parent.loadingDialog.dismiss();
        // The file is opened with the export activity's self reference as context, and its
        // absolute path is passed as well.
        PermissionHelper.openFile(parent.activity.self, file, file.getAbsolutePath());
    }

    @Override
    public void onError(Exception e) {
        parent.loadingDialog.dismiss();
        ToastUtil.show(e.getMessage());
    }
}
