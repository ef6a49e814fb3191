/*
 * Asks for confirmation before exporting all recruitment results; on confirm it shows a loading
 * dialog and requests a server-side Excel export with the activity's job, company and city
 * parameters, passing the dialog to ExportExcelCallback2.
 */
package app.listener;

import android.content.DialogInterface;
import android.view.View;

import app.ui.dialog.CustomAlertDialog;
import app.ui.widget.TextLoadingDialog;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.ui.ZhaopinListActivity;

public class ZhaopinExportListener implements View.OnClickListener{
    public final ZhaopinListActivity activity;

    public ZhaopinExportListener(ZhaopinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity.self);
        dialog.title = "提示";
        dialog.message = "是否要导出全部数据?";
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No listener is set for any other button, so only confirming starts the export.
                final TextLoadingDialog loadingDialog = new TextLoadingDialog(activity);
                loadingDialog.setMessage("正在导出全部数据...");
                loadingDialog.show();
                Api api = new Api();
                // The job, company and city values are read when the user confirms, not when the
                // prompt opened.
                api.excelCompanyRecruitments(activity.param.job, activity.param.company, activity.param.city,
                        new ExportExcelCallback2(activity, loadingDialog));
            }
        };
        dialog.positiveText = "确定";
        dialog.positiveListener = okListener;
        dialog.show();
    }
}
