/*
 * Handles the export API reply. The last path segment of the returned file URL names a local
 * download file. That file is created if absent and then filled by the file downloader, which
 * reports progress through DownloadProgressCallback.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.taltazo.keyuanbao.ui.AicaigouActivity;

import java.io.File;
import java.io.IOException;

import app.contactsupport.AppHelper;
import net.zendezo.FileDownloader;

public class ExportExcelCallback implements Api.Callback {
    public final AicaigouActivity activity;

    public ExportExcelCallback(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String memo) {
        // A failed request only closes the loading dialog and shows no message.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(final Object data) {
        ExportExcelDO exportExcelDO = (ExportExcelDO) data;
        // 去下载文件
        String[] strings = exportExcelDO.file_url.split("/");
        // For a URL ending in "/exports/list.xlsx", the local name is "list.xlsx".
        String fileName = strings[strings.length - 1];

        String destPath = AppHelper.getDownloadFilePath(fileName);
        File destFile = new File(destPath);
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileDownloader.getInstance().download(exportExcelDO.file_url, destFile, new DownloadProgressCallback(this));
    }
}
