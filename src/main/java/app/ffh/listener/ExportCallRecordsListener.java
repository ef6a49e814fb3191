/*
 * Exports every cached CallRecord to a spreadsheet file. It builds a dated file path and turns
 * each record into a row of six strings in header order. It then shows a loading dialog and hands
 * the rows to ExcelExporter.exportAsync. The ExportCallback given there later shares the file or
 * reports the error, and closes the dialog.
 */
package app.ffh.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.ui.widget.TextLoadingDialog;
import app.contactsupport.AppHelper;
import app.contactsupport.ExcelExporter;

public class ExportCallRecordsListener implements View.OnClickListener {

    public final FfhActivity activity;

    public ExportCallRecordsListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String filePrename = "通话记录_" + AppHelper.getCurrentDate();
        String filepath = ExcelExporter.buildFilePath(filePrename);

        // The header order must match the order of the row.add calls below: phone, time, duration,
        // local, yys, tel_x.
        String[] headers = {"手机号", "拨打时间", "通话时长(秒)", "归属地", "运营商", "中间X号"};
        List<List<String>> dataList = new ArrayList<>();

        SerialCacheList cachelist = SerialCacheList.getInst(FfhActivity.CallRecord.class);
        List<FfhActivity.CallRecord> recordlist = cachelist.getList();
        for (FfhActivity.CallRecord record : recordlist) {
            List<String> row = new ArrayList<>();
            row.add(record.phone);

            long timeStamp = record.timeStamp;
            // Formats the millisecond timeStamp as 24-hour yyyy-MM-dd HH:mm:ss text in the
            // device's default time zone.
            String formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeStamp);
            row.add(formatDate);

            row.add(String.valueOf(record.duration));
            row.add(record.local);
            row.add(record.yys);
            row.add(record.tel_x);
            dataList.add(row);
        }

        TextLoadingDialog loadDialog = new TextLoadingDialog(activity);
        loadDialog.setMessage("正在导出通话记录");
        loadDialog.show();

        ExcelExporter.exportAsync(headers, dataList, filepath, new ExportCallback(activity, loadDialog));
    }
}
