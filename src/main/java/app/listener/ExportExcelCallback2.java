/*
 * Handles the server reply to the recruitment export request. On failure it only closes the
 * loading dialog. On success it builds a local file from the returned URL and hands the download
 * to FileDownloader, whose progress listener keeps using this dialog.
 */
package app.listener;

import app.contactsupport.AppHelper;
import app.ui.widget.TextLoadingDialog;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.taltazo.keyuanbao.ui.ZhaopinListActivity;
import net.zendezo.FileDownloader;

import java.io.File;
import java.io.IOException;

/**
 * 导出全部（招聘信息）
 */
public class ExportExcelCallback2 implements Api.Callback {
    public final ZhaopinListActivity activity;
    public final TextLoadingDialog loadingDialog;

    public ExportExcelCallback2(ZhaopinListActivity activity, TextLoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onFial(int code, String msg) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object object) {
        ExportExcelDO data = (ExportExcelDO) object;
        // The local name is the URL's last path segment, so a URL ending in /a/report.xlsx is
        // saved as report.xlsx in the download directory.
        String[] arr = data.file_url.split("/");
        String path = AppHelper.getDownloadFilePath(arr[arr.length - 1]);
        File excelFile = new File(path);
        if (!excelFile.exists()) {
            try {
                // A creation failure is only printed, and the download is started anyway.
                excelFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileDownloader.getInstance().download(data.file_url, excelFile, new DownloadProgressListener(this));
    }

}
