/*
 * Reports a file download to the activity held by the parent export callback. Progress rewrites
 * the loading dialog's message. Success or failure dismisses the dialog, then either opens the
 * file or toasts the error.
 */
package app.listener;

import java.io.File;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;

public class DownloadProgressCallback implements DownloadListener {
    public final ExportExcelCallback parent;

    public DownloadProgressCallback(ExportExcelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(long progress, long max, boolean done) {
        // Multiplying before dividing keeps integer precision. For example, 512 of 2048 bytes
        // gives 51200 / 2048 = 25%.
        long stage = progress * 100 / max;
        parent.activity.loadingDialog.setMessage("正在下载中：" + stage + "%");
    }

    @Override
    public void onSuccess(File file) {
        parent.activity.loadingDialog.dismiss();
        PermissionHelper.openFile(parent.activity.activity, file, file.getAbsolutePath());
    }

    @Override
    public void onError(Exception e) {
        parent.activity.loadingDialog.dismiss();
        ToastUtil.showToast(e.getMessage());
    }
}
