/*
 * Receives the Excel export result for the mobile search detail screen. On failure it shows the
 * message. On success it stores an export_excel history row holding the file's name and absolute
 * path, then opens the file. In both cases it dismisses the loading dialog.
 */
package app.listener;

import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.ui.MobileSearchDetailActivity;

import app.common.PermissionHelper;
import app.ui.widget.TextLoadingDialog;
import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.contactsupport.ExcelExporter;
import app.db.DialRecordManager;

import java.io.File;

public class ExportResultListener implements ExcelExporter.ExportCallback {

    public final MobileSearchDetailActivity activity;
    public final TextLoadingDialog dialog;

    public ExportResultListener(MobileSearchDetailActivity activity, TextLoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(File file) {
        HistoryEntity historyEntity = new HistoryEntity();
        historyEntity.setType("export_excel");
        HistoryDO historyDO = new HistoryDO();
        historyDO.excel_name = file.getName();
        historyDO.excel_path = file.getAbsolutePath();
        historyEntity.setValue(historyDO);
        // The DAO is taken raw from the DialRecordManager singleton's session. The creation time
        // is set before insert so the stored row carries it.
        org.greenrobot.greendao.AbstractDao historyDao = DialRecordManager.getInstance().daoSession.historyDao;
        historyEntity.setCreate_time(AppHelper.getCurrentTime());
        historyDao.insert(historyEntity);
        PermissionHelper.openFile(activity.context, file, file.getAbsolutePath());
        dialog.dismiss();
    }
}
