package app.listener;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.taltazo.keyuanbao.api.Api;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;

import java.io.File;
import java.util.List;

/**
 * Uploads an exported Excel file to the server. The upload sends the logged-in user's id and
 * phone, the number of exported rows, client info and the sheet name, and ExportFileCallback2
 * receives the result.
 */
public final class ExportUploadRunnable implements Runnable {
    public final ExportCustomersTask page;
    public final String filePath;
    public final List items;
    public final String excelName;

    public ExportUploadRunnable(ExportCustomersTask exportCustomersTask, String filePath2, List list, String excelName2) {
        this.page = exportCustomersTask;
        this.filePath = filePath2;
        this.items = list;
        this.excelName = excelName2;
    }

    @Override
    public final void run() {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(page.activity.activity, "com.taltazo.keyuanbao.fileprovider", file);
        } else {
            Uri.fromFile(file);
        }
        int userId = UserHelper.getLoginUser().getId();
        String phone = UserHelper.getLoginUser().getPhone();
        // The row count sent is the size of the list passed in; nothing is read back from the
        // file.
        int size = items.size();
        String clientInfo = ToastUtil.getClientInfo(page.activity.activity);
        // Each run creates a new Api instance, and the numeric values are sent as strings.
        new Api()
                .uploadExportExcel(String.valueOf(userId), phone, String.valueOf(size), clientInfo, excelName, file, new ExportFileCallback2(page, file));
    }
}
