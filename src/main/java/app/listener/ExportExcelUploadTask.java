/*
 * Runnable that uploads an exported spreadsheet file to the server. It sends the logged-in user's
 * id and phone, the item count, the app name and a title. The reply goes to UploadExcelCallback,
 * which is given the same file to open.
 */
package app.listener;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.taltazo.keyuanbao.api.Api;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;

public final class ExportExcelUploadTask implements Runnable {
    public final CityPoiExportTask owner;
    public final String filePath;
    public final List items;
    public final String exportTitle;

    public ExportExcelUploadTask(CityPoiExportTask cityPoiExportTask, String str, List list, String str2) {
        this.owner = cityPoiExportTask;
        this.filePath = str;
        this.items = list;
        this.exportTitle = str2;
    }

    @Override
    public final void run() {
        CityPoiExportTask cityPoiExportTask = this.owner;
        String str = this.filePath;
        List list = this.items;
        String str2 = this.exportTitle;
        Objects.requireNonNull(cityPoiExportTask);
        File file = new File(str);
        // From API 24 on, a FileProvider content URI is built, because plain file URIs may not be
        // shared with other apps there. Older versions use Uri.fromFile.
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(cityPoiExportTask.activity.activity, "com.taltazo.keyuanbao.fileprovider", file) : Uri.fromFile(file);
        int id = UserHelper.getLoginUser().getId();
        String phone = UserHelper.getLoginUser().getPhone();
        // The record count sent is the size of the list passed in. Like every other field, it is
        // sent as a string.
        int size = list.size();
        String appName = ToastUtil.getAppName(cityPoiExportTask.activity.activity);
        new Api().uploadExportExcel(String.valueOf(id), phone, String.valueOf(size), appName, str2, file, new UploadExcelCallback(cityPoiExportTask, file));
    }
}
