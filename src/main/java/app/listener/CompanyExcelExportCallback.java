/*
 * Handles the server's answer to a company export request. On success it takes a local file name
 * from the last path segment of the returned URL, makes sure that file exists, and passes the
 * download to the shared downloader with a CompanyExcelDownloadCallback, which later closes the
 * dialog. On failure it only closes the progress dialog.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;

import java.io.File;
import java.io.IOException;

import app.ui.widget.AnimatedLoadingDialog;
import net.zendezo.DownloadListener;
import net.zendezo.FileDownloader;
import app.contactsupport.AppHelper;

public class CompanyExcelExportCallback implements Api.Callback<ExportExcelDO> {

    public final AnimatedLoadingDialog progressDialog;
    public final CompanySearchResultNew2Activity activity;

    public CompanyExcelExportCallback(CompanySearchResultNew2Activity activity, AnimatedLoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFial(int resultcode, String desc) {
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ExportExcelDO data) {
        String filePath = data.file_url;
        String[] split = filePath.split("/");
        // The text after the last '/' names the local file; for example, a URL ending in
        // /x/report.xlsx gives report.xlsx.
        String s = split[split.length - 1];
        String localPath = AppHelper.getDownloadFilePath(s);
        File file = new File(localPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        DownloadListener listener = new CompanyExcelDownloadCallback(this);
        FileDownloader.getInstance().download(data.file_url, file, listener);
    }
}
