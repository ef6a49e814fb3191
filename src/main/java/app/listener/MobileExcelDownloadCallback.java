/*
 * Receives download events for a file exported from the mobile search detail screen. Progress is
 * ignored. Success closes the owner's progress dialog and opens the file, and failure closes the
 * dialog and shows the exception message.
 */
package app.listener;

import java.io.File;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;

public class MobileExcelDownloadCallback implements DownloadListener {

    public final MobileExcelExportCallback owner;

    public MobileExcelDownloadCallback(MobileExcelExportCallback k) {
        this.owner = k;
    }

    @Override
    public void onProgress(long percentLong, long totalLength, boolean done) {
    }

    @Override
    public void onSuccess(File file) {
        owner.progressDialog.dismiss();
        // 打开这个文件
        PermissionHelper.openFile(owner.activity.activity, file, file.getAbsolutePath());
        owner.progressDialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
        owner.progressDialog.dismiss();
        ToastUtil.showToast(e.getMessage());
    }
}
