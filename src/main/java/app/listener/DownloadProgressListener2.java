/*
 * Reports a file download on the export screen's loading dialog. Progress writes a percentage into
 * the dialog's message. Success hides the dialog and opens the file, and an error hides it and
 * toasts the message.
 */
package app.listener;

import java.io.File;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;

public class DownloadProgressListener2 implements DownloadListener {
    public final ExportExcelCallback3 holder;

    public DownloadProgressListener2(ExportExcelCallback3 exportExcelCallback) {
        this.holder = exportExcelCallback;
    }

    @Override
    public void onProgress(long progress, long max, boolean done) {
        // The percentage is an integer and is truncated: 512 of 2048 bytes gives 51200 / 2048 =
        // 25.
        long percent = (progress * 100) / max;
        holder.activity.loadingDialog.setMessage("正在下载中：" + percent + "%");
    }

    @Override
    public void onSuccess(File file) {
        holder.activity.loadingDialog.dismiss();
        PermissionHelper.openFile(holder.activity.activity, file, file.getAbsolutePath());
    }

    @Override
    public void onError(Exception e) {
        holder.activity.loadingDialog.dismiss();
        ToastUtil.show(e.getMessage());
    }
}
