/*
 * Handles the server reply to a mobile search export. On success it names a local file after the
 * last path segment of the returned URL, creates it if absent, and starts the shared downloader
 * with a MobileExcelDownloadCallback. On failure it only closes the progress dialog.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;

import java.io.File;

import app.common.base.util.ToastUtil;
import app.ui.widget.AnimatedLoadingDialog;
import net.zendezo.FileDownloader;
import app.contactsupport.AppHelper;

public class MobileExcelExportCallback implements Api.Callback<ExportExcelDO> {

    public final MobileSearchDetaiNewActivity activity;
    public final AnimatedLoadingDialog progressDialog;

    public MobileExcelExportCallback(MobileSearchDetaiNewActivity activity, AnimatedLoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(ExportExcelDO data) {
        // Any exception while preparing the file or starting the download closes the dialog and
        // shows the exception's message, so the dialog does not stay open after such an error.
        try {
            String filePath = data.file_url;
            String[] split = filePath.split("/");
            String s = split[split.length - 1];
            String localPath = AppHelper.getDownloadFilePath(s);
            File file = new File(localPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            MobileExcelDownloadCallback listener = new MobileExcelDownloadCallback(this);
            FileDownloader.getInstance().download(data.file_url, file, listener);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ToastUtil.showToast(e.getMessage());
        }
    }

    @Override
    public void onFial(int resultcode, String desc) {
        progressDialog.dismiss();
    }
}
